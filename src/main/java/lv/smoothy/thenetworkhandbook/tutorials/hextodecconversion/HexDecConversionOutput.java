/*
 * Takes a hexadecimal string from the launching Intent under "value" and shows its conversion to
 * decimal through binary. hexToBin expands each hex digit into exactly 4 bits, and formatBinary
 * spaces them into nibbles. The first view shows hex to binary, and the second shows binary to the
 * decimal parsed from the unspaced bits.
 */
package lv.smoothy.thenetworkhandbook.tutorials.hextodecconversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;

public class HexDecConversionOutput extends Activity {
	
	String bin = null, hex = "";
	String rArrow;
	int num;
	
	TextView hexToBin, decResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_conversion_hex_dec_output);
		initialize();
		printTutorial();
	}

	private void initialize() {
		hexToBin = (TextView) findViewById(R.id.tut_conversion_hex_to_dec_bin_PLACEHOLDER);
		decResult = (TextView) findViewById(R.id.tut_conversion_hex_to_dec_converted_PLACEHOLDER);
		
		rArrow = getResources().getString(R.string.tv_arrow_right);

		Intent i = getIntent();
		// The string is not checked here; hexToBin parses it digit by digit.
		hex = i.getExtras().getString("value");
	}
	
	@SuppressLint("DefaultLocale")
	private void printTutorial() {
		bin = hexToBin(hex);
		
		// For example, "0x1F" becomes "0001 1111", and the second line reads "0001 1111 → 31".
		hexToBin.setText(hex + " " + rArrow + " " + formatBinary(bin));
		
		decResult.setText(formatBinary(bin) + " " + rArrow + " " + Integer.parseInt(bin, 2));
	}

	private String hexToBin(String hex) {
		String bin = "";
		// Only the first "0x" is removed; every remaining character goes to parseInt in base 16,
		// which throws NumberFormatException on anything that is not a hex digit.
		String s = hex.trim().replaceFirst("0x", "");
		for (int i = 0; i < s.length(); i++) {
			// convert hex to a decimal number
			int iHex = Integer.parseInt("" + s.charAt(i), 16);
			// convert the decimal number to binary
			String binFragment = Integer.toBinaryString(iHex);
			// all binary fragments must have 4 bits
			while (binFragment.length() < 4) {
				binFragment = "0" + binFragment;
			}
			bin += binFragment;
		}
		return bin;
	}
	
	private String formatBinary(String bin) {
			// Output from hexToBin is already a multiple of 4 long, so this loop pads only other
			// strings.
			while(bin.length()%4 != 0) {
				bin = "0" + bin;
			}
			String tmp = "";
			for (int i = 0; i < bin.length(); i += 4) {
				tmp += " " + bin.substring(i, i + 4);
		}
		return tmp.trim();
	}
}
