package lv.smoothy.thenetworkhandbook.tutorials.dectobinconversion;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.NetworkMathHelper;

/**
 *  Generates tutorial on converting decimal number to binary 
 */
public class DecBinConversionOutput extends Activity {

    // Variables
    int decimal; // decimal which needs to be converted
    TextView initialLeastPower; // TextView for displaying starting power of two
    int defaultPadding; // Padding to use for generating views
    float defaultSize; // textSize to use for generating views
    String binaryRep = ""; // Binary representation of decimal
    LinearLayout ll; // Holder layout
    View hr; // Horizontal ruler
    ViewGroup.LayoutParams params; // view dimension constraints

    // Strings
    String subtract; // Subtract from string resources
    String greater; // Greater from string resources
    String lesser; // lesser from string resources
    String gtoeSign; // ">=" from string resources
    String ltSign; // "<" from string resources
    String rArrow; // right-pointing arrow from string resources

    Resources resources; // Holds app resources (strings, colors, etc)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_conversion_dec_bin_output);
        resources = getResources();
        // Padding is converted once from 8dp using the system display density.
        defaultPadding = dpToPx(8);
        // TextView.setTextSize(float) treats this value as sp.
        defaultSize = 15;

        initialize(); // Get views, extract input data and do other initialization tasks
        printTutorial(); // Generate tutorial
    }

    // Initialization
    private void initialize() {
        initialLeastPower = (TextView)findViewById(R.id.tut_conversion_dec_to_bin_nearest_lowest_power_PLACEHOLDER);
        ll = (LinearLayout)findViewById(R.id.tut_dec_to_bin_layout);
        subtract = getResources().getString(R.string.tut_conversion_dec_to_bin_step_2_2);
        greater = getResources().getString(R.string.tut_conversion_dec_to_bin_step_2_3);
        lesser = getResources().getString(R.string.tut_conversion_dec_to_bin_step_2_4);
        gtoeSign = getResources().getString(R.string.tv_greater_than_or_equal);
        ltSign = getResources().getString(R.string.tv_lesser_than);
        rArrow = getResources().getString(R.string.tv_arrow_right);
        // Params with match_parent and 1dp hight, used for horizontal rulers
        params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1));

        // Get input data from previous activity
        Intent i = getIntent(); // fetch intent
        // Bundle.getInt returns 0 when the key is absent.
        decimal = i.getExtras().getInt("value"); // Extract data by fetching it by saved key
    }

    // Calculate binary and generate tutorial data
    private void printTutorial() {
        int num = decimal;
        // This is the highest power tried and sets how many bits are written. For 13, if the
        // helper returns 8, the powers 8, 4, 2, 1 write 1101.
        int power = (int)NetworkMathHelper.getLowerPowerOfTwo(num - 1); // Starting power

        // Write nearest power of two
        initialLeastPower.setText(num + " " + rArrow + power);
        initialLeastPower.setTextSize(defaultSize);

        // Generate subtraction template
        TextView tv = new TextView(this);
        tv.setText(subtract);
        tv.setPadding(0, defaultPadding, 0, defaultPadding);
        tv.setTextColor(resources.getColor(R.color.mid_gray));
        tv.setTextSize(defaultSize);
        ll.addView(tv);

        // A do-while, so at least one bit and one step are printed before power is checked.
        do {
            // If current number is greater than or equal to current power, write "1"
            if (num >= power) {
                // Write bit to number
                binaryRep += "1";

                // Generate greater or equal (>=) template
                tv = new TextView(this);
                tv.setText(num + " " + gtoeSign + " " + power);
                tv.setTextSize(defaultSize);
                tv.setPadding(0,0,0,defaultPadding);
                ll.addView(tv);

                // Write template
                tv = new TextView(this);
                tv.setText(greater + "\n" + binaryRep);
                tv.setTextColor(resources.getColor(R.color.mid_gray));
                tv.setTextSize(defaultSize);
                tv.setPadding(0,0,0,defaultPadding);
                ll.addView(tv);
                // Subtract current power from number for next loop
                num = num - power;
            } else {
                // Write bit to number
                binaryRep += "0";

                // Generate lesser (<) template
                tv = new TextView(this);
                tv.setText(num + " " + ltSign + " " + power);
                tv.setTextSize(defaultSize);
                tv.setPadding(0,defaultPadding,0,defaultPadding);
                ll.addView(tv);

                // Write template
                tv = new TextView(this);
                tv.setText(lesser + "\n" + binaryRep);
                tv.setTextColor(resources.getColor(R.color.mid_gray));
                tv.setTextSize(defaultSize);
                tv.setPadding(0,defaultPadding,0,defaultPadding);
                ll.addView(tv);
            }

            // Get next power of two
            power = (int)NetworkMathHelper.getPreviousPowerOfTwo(power);

            // Generate horizontal ruler
            hr = new View(this);
            // One LayoutParams instance is reused for every ruler: full width and 1dp high.
            hr.setLayoutParams(params); // size constraints
            hr.setBackgroundColor(resources.getColor(R.color.light_gray));
            ll.addView(hr);

            // The ruler stays in the layout; only this field's reference is dropped.
            hr = null; // Reset to null
        } while (power > 0);
    }

    // Convert DP to pixels (for easy and consistent view size management)
    public static int dpToPx(int dp) {
        // The cast truncates, e.g. 8dp at density 1.33 gives 10.64, stored as 10px.
        // Resources.getSystem() uses the system display metrics, not this activity's
        // configuration.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
