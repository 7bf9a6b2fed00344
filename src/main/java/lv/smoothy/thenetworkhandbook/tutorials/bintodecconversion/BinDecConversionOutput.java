package lv.smoothy.thenetworkhandbook.tutorials.bintodecconversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;

/*
    Generate tutorial on converting binary number to decimal
*/
public class BinDecConversionOutput extends Activity {

    // Variables
    IpUtils ipUtils; // Utility functions
    String binary; // Binary number to convert
    String rArrow; // Right arrow symbol
    TextView init; // Initial input representation
    TextView sum; // Final result representation

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_conversion_bin_dec_output);

        initialize(); // Get views and other objects ready
        printTutorial(); // Generate
    }

    // Initialization
    private void initialize() {
        ipUtils = new IpUtils();

        // Get layout views ready
        init = (TextView) findViewById(R.id.tut_conversion_bin_to_dec_expon_PLACEHOLDER);
        sum = (TextView) findViewById(R.id.tut_conversion_bin_to_dec_sum_PLACEHOLDER);

        rArrow = getResources().getString(R.string.tv_arrow_right);

        // Get input data from previous activity
        Intent i = getIntent(); // fetch intent
        // Expects the binary digits as a String extra under "value".
        binary = i.getExtras().getString("value"); // Extract data by fetching it by saved key
    }

    // Calculate decimal and generate tutorial data
    private void printTutorial() {
        // Running sum of the decimal value
        long summ = 0;
        String exponentialForm = "";
        String summaryForm = "";

        // After reversal, index i holds the bit worth 2^i. The loop walks from the highest index
        // down, so terms are printed most significant bit first. For example "1101" reverses to
        // "1011", and i = 3 gives (1*2^3).
        char[] bitArray = new StringBuilder(binary).reverse().toString().toCharArray();

        // Binary template (positional notation): 1101 = (1 * 2^3) + (1 * 2^2) + (0 * 2^1) + (1 * 2^0)
        for(int i = bitArray.length - 1; i >= 0; i--) {


            // Only the first term is written without a leading '+'. An empty string skips the
            // loop, leaving a sum of 0 and empty templates.
            if (i == bitArray.length - 1) {
                // Start with simple add to templates when there are only one value
                Short bit = Short.parseShort(String.valueOf(bitArray[i]));
                // Math.pow returns a double, and += narrows it back to long. parseShort throws
                // NumberFormatException on any non-digit character.
                summ += bit * Math.pow(2, i);
                exponentialForm = "(" + bit + "*2^" + i + ")";
                // Math.pow's double is printed as is, so the summary reads e.g.
                // (1*8.0)+(1*4.0)+(0*2.0)+(1*1.0) = 13.
                summaryForm = "("+ bit +"*" + Math.pow(2,i) + ")";
            } else {
                // Then add '+'s and further generate template
                Short bit = Short.parseShort(String.valueOf(bitArray[i]));
                summ += bit * Math.pow(2, i);
                exponentialForm += "+(" + bit + "*2^" + i + ")";
                summaryForm += "+("+ bit +"*" + Math.pow(2,i) + ")";
            }
        }

        // Set templates to their corresponding views
        init.setText(binary + " " + rArrow +" " + exponentialForm);
        sum.setText(summaryForm + " = " + summ);
    }
}
