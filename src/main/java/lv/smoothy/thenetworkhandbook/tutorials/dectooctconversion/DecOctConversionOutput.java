/*
 * Shows how a decimal integer passed in the launching Intent under "value" turns into octal. It
 * shows the binary form, then that form cut into 3-bit groups, then the octal digit of each group
 * joined in order. initialize reads the input and computes the raw binary before printTutorial
 * replaces bin with its grouped form and fills the three text views.
 */
package lv.smoothy.thenetworkhandbook.tutorials.dectooctconversion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;

public class DecOctConversionOutput extends Activity {
	
	/**
	 * oct is built by appending, so it has to start empty; printTutorial runs once, from onCreate.
	 */
	String bin = null, oct = "";
	String rArrow;
	int decimal;
	
	IpUtils ipUtils;
	TextView binRep, binSplit, octResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_conversion_dec_oct_output);
		initialize();
		printTutorial();
	}

	private void initialize() {
		ipUtils = new IpUtils();
		
		binRep = (TextView) findViewById(R.id.tut_conversion_dec_to_oct_bin_PLACEHOLDER);
		binSplit = (TextView) findViewById(R.id.tut_conversion_dec_to_oct_splitted_PLACEHOLDER);
		octResult = (TextView) findViewById(R.id.tut_conversion_dec_to_oct_converted_PLACEHOLDER);
		
		rArrow = getResources().getString(R.string.tv_arrow_right);
		
		Intent i = getIntent();
		// Bundle.getInt returns 0 when the key is absent, which ends up shown as octal "0".
		decimal = i.getExtras().getInt("value");
		
		bin = Integer.toBinaryString(decimal);
	}
	
	@SuppressLint("DefaultLocale")
	private void printTutorial() {
		binRep.setText(decimal + " " + rArrow + " " + bin);
		
		// For example, 10 gives "1010", which is padded to "001010" and split into "001 010", so
		// oct is "12".
		bin = formatBinaryToOctConversion(bin);
		
		binSplit.setText(bin);
		
		String[] octArr = bin.split("\\s+");
		
		for(int i = 0; i < octArr.length; i++) {
			// Each 3-bit group is at most 7, so every group adds exactly one octal digit.
			oct += Integer.toOctalString(Integer.parseInt(octArr[i], 2)).toUpperCase();
		}
		
		octResult.setText(oct);
	}

	private String formatBinaryToOctConversion(String bin) {
		// Padding on the left to a multiple of 3 keeps the value and makes each group match one
		// octal digit.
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
