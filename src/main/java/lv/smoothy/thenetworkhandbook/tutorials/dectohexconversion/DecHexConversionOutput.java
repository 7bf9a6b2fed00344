/*
 * Shows how a decimal integer passed in the launching Intent under "value" turns into hexadecimal.
 * It shows the binary form, then that form cut into 4-bit groups, then the hex digit of each group
 * joined in order. onCreate loads the layout, initialize reads the input and computes the raw
 * binary, and printTutorial fills the three text views.
 */
package lv.smoothy.thenetworkhandbook.tutorials.dectohexconversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;

public class DecHexConversionOutput extends Activity {
	
	/**
	 * hex is built by appending, so it has to start empty; printTutorial runs once per activity,
	 * from onCreate.
	 */
	String bin = null, hex = "";
	String rArrow;
	int decimal;
	
	TextView binRep, binSplit, hexResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_conversion_dec_hex_output);
		initialize();
		printTutorial();
	}

	private void initialize() {
		binRep = (TextView) findViewById(R.id.tut_conversion_dec_to_hex_bin_PLACEHOLDER);
		binSplit = (TextView) findViewById(R.id.tut_conversion_dec_to_hex_splitted_PLACEHOLDER);
		hexResult = (TextView) findViewById(R.id.tut_conversion_dec_to_hex_converted_PLACEHOLDER);
		
		rArrow = getResources().getString(R.string.tv_arrow_right);
		
		Intent i = getIntent();
		decimal = i.getExtras().getInt("value");
		
		// A missing "value" extra reads as 0, which gives "0", is padded to "0000" and shows hex
		// "0".
		bin = Integer.toBinaryString(decimal);
	}
	
	@SuppressLint("DefaultLocale")
	private void printTutorial() {
		binRep.setText(decimal + " " + rArrow + " " + bin);
		
		// For example, 300 gives "100101100", which is padded to "000100101100" and split into
		// "0001 0010 1100"; the groups become 1, 2 and C, so hex is "12C".
		bin = formatBinaryToHexConversion(bin);
		
		binSplit.setText(bin);
		
		String[] hexArr = bin.split("\\s+");
		
		for(int i = 0; i < hexArr.length; i++) {
			hex += Integer.toHexString(Integer.parseInt(hexArr[i], 2)).toUpperCase();
		}
		
		hexResult.setText(hex);
	}

	private String formatBinaryToHexConversion(String bin) {
		// Zeros are added on the left, which keeps the value and aligns every group to the least
		// significant bit.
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
