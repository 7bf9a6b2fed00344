/*
 * Takes an octal string from the launching Intent under "value" and shows its conversion to
 * decimal through binary. octToBin parses the whole number and returns its binary digits.
 * formatBinary pads them and groups them in threes. Two views show octal to binary and then binary
 * to decimal.
 */
package lv.smoothy.thenetworkhandbook.tutorials.octtodecconversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;

public class OctDecConversionOutput extends Activity {
	
	String bin = null, oct = "";
	String rArrow;
	int num;
	
	TextView octToBin, decResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_conversion_oct_dec_output);
		initialize();
		printTutorial();
	}

	private void initialize() {
		octToBin = (TextView) findViewById(R.id.tut_conversion_oct_to_dec_bin_PLACEHOLDER);
		decResult = (TextView) findViewById(R.id.tut_conversion_oct_to_dec_converted_PLACEHOLDER);
		
		rArrow = getResources().getString(R.string.tv_arrow_right);

		Intent i = getIntent();
		oct = i.getExtras().getString("value");
	}
	
	@SuppressLint("DefaultLocale")
	private void printTutorial() {
		// Going through an int drops leading zeros: "017" and "17" both give "1111".
		bin = octToBin(oct);
		
		octToBin.setText(oct + " " + rArrow + " " + formatBinary(bin));
		
		// For example, "17" shows "001 111 → 15"; the decimal is parsed from the unpadded bits.
		decResult.setText(formatBinary(bin) + " " + rArrow + " " + Integer.parseInt(bin, 2));
	}

	private String octToBin(String oct) {
		// A digit outside 0–7 makes parseInt throw NumberFormatException.
		int dec = Integer.parseInt(oct, 8);
		return Integer.toBinaryString(dec);
	}
	
	private String formatBinary(String bin) {
			// Pads to a multiple of 3 so each group is one octal digit.
			while(bin.length()%3 != 0) {
				bin = "0" + bin;
			}
			String tmp = "";
			for (int i = 0; i < bin.length(); i += 3) {
				tmp += " " + bin.substring(i, i + 3);
		}
		return tmp.trim();
	}
}
