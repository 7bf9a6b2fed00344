/*
 * Displays the route summarization tutorial for two IPv4 addresses received from
 * SummarizationTutorialInputForm. initialize reads the "leastIP" and "greatestIP" extras and finds
 * the views. printTutorial then shows each address in decimal and binary, and shows the summary
 * network and prefix that IpUtils computes from the pair.
 */
package lv.smoothy.thenetworkhandbook.tutorials.routesummarization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;
import lv.smoothy.thenetworkhandbook.utils.ProcessingUtils;

public class SummarizationTutorialOutputForm extends Activity {
	
	String receivedLeastIP, receivedGreatestIP;
	IpUtils ipUtils;
	ProcessingUtils proc;
	
	TextView prefix, lstdec, lstbin, grtdec, grtbin, summdec, summbin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_summary_output_form);
		initialize();
		printTutorial();
	}

	private void initialize() {
		proc = new ProcessingUtils();
		ipUtils = new IpUtils();
		
		Intent i = getIntent();
		Bundle b = i.getExtras();
		// The input form starts this activity only after both values pass its IPv4 check.
		receivedLeastIP = b.getString("leastIP");
		receivedGreatestIP = b.getString("greatestIP");
		
		lstbin = (TextView) findViewById(R.id.tut_sum_least_bin_PLACEHOLDER);
		grtbin = (TextView) findViewById(R.id.tut_sum_greatest_bin_PLACEHOLDER);
		
		lstdec = (TextView) findViewById(R.id.tut_sum_least_dec_PLACEHOLDER);
		grtdec = (TextView) findViewById(R.id.tut_sum_greatest_dec_PLACEHOLDER);
		
		prefix = (TextView) findViewById(R.id.tut_sum_matching_bits_PLACEHOLDER);
		
		summbin = (TextView) findViewById(R.id.tut_sum_network_address_PLACEHOLDER);
		summdec = (TextView) findViewById(R.id.tut_sum_network_address_dec_PLACEHOLDER);
	}
	
	private void printTutorial() {
		lstdec.setText(receivedLeastIP);
		grtdec.setText(receivedGreatestIP);
		
		lstbin.setText(ipUtils.decimalDottedToBinary(receivedLeastIP));
		grtbin.setText(ipUtils.decimalDottedToBinary(receivedGreatestIP));
		
		// getSummaryIPAddressAndPrefix returns an array whose element 0 is a dotted address, since
		// it is passed to decimalDottedToBinary, and whose element 1 is the prefix; it is computed
		// again on each of the four calls with the same inputs.
		prefix.setText(ipUtils.getSummaryIPAddressAndPrefix(receivedLeastIP, receivedGreatestIP)[1]);
		
		summbin.setText(ipUtils.decimalDottedToBinary(ipUtils.getSummaryIPAddressAndPrefix(receivedLeastIP, receivedGreatestIP)[0]));
		// Shown in CIDR style as "address/prefix".
		summdec.setText(ipUtils.getSummaryIPAddressAndPrefix(receivedLeastIP, receivedGreatestIP)[0] + "/" + ipUtils.getSummaryIPAddressAndPrefix(receivedLeastIP, receivedGreatestIP)[1]);
	}
	
	

}
