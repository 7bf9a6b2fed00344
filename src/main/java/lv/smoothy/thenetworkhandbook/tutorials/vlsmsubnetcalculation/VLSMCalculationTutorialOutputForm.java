/*
 * Reads a list of requested subnets, a starting address and a prefix from the launch intent. It
 * places the subnets one after another with VLSM and fills a step-by-step explanation screen.
 * onCreate shows a progress dialog, runs initialize and initializeSteps on a worker thread, waits
 * for that thread to finish, then calls printTutorial. printTutorial reads inputSubnets and
 * resultingSubnets by the same index, so both lists must keep the same length and order. The
 * per-subnet step views are built in code and appended to the layout containers that
 * initializeSteps looks up.
 */
package lv.smoothy.thenetworkhandbook.tutorials.vlsmsubnetcalculation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;
import lv.smoothy.thenetworkhandbook.utils.NetworkMathHelper;
import lv.smoothy.thenetworkhandbook.utils.ProcessingUtils;
import lv.smoothy.thenetworkhandbook.utils.Subnet;

public class VLSMCalculationTutorialOutputForm extends Activity {
    TextView ipPlaceholder;
    TextView sumPlaceholder;
    TextView maxAllowedPlaceholder;
    TextView compPlaceholder;
    TextView andingPlaceholder;
    LinearLayout powersLayout;
    LinearLayout mainLayout;

    Resources res;
    /**
     * Formats 2^(32 - prefix) results with at most one fractional digit and drops a trailing zero,
     * so prefix 24 gives 256.0, which prints as "256".
     */
    DecimalFormat df = new DecimalFormat("###.#");

    ProcessingUtils proc;
    /**
     * Subnets as received from the intent, in the order they will be laid out; nothing here sorts
     * them.
     */
    ArrayList<Subnet> inputSubnets;
    /**
     * One analysed subnet per entry of inputSubnets, at the same index, filled by processSubnets.
     */
    ArrayList<Subnet> resultingSubnets;
    String initialIP;
    short initialPrefix;
    /**
     * Full width and 1 dp tall, shared by every divider view created in printTutorial.
     */
    ViewGroup.LayoutParams params;
    /**
     * Reused handle for dividers; each divider is a new View, and the field only holds it until it
     * is added.
     */
    View hr;

    int defaultPadding;
    float defaultSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tutorial_subnets_output_form);

        res = getResources();

        // dpToPx(8) on a screen with density 2.0 gives 16 px.
        defaultPadding = dpToPx(8);
        defaultSize = 15f;

        // Not cancelable, so the user cannot dismiss it while the worker thread is still filling
        // the fields.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.progress_dialog_explanations));
        dialog.setCancelable(false);
        dialog.show();

        Thread th = new Thread() {
            @Override
            public void run() {
                // initialize must run before printTutorial, because it fills the lists, the
                // starting address and the divider params that the tutorial text needs.
                initialize();
                initializeSteps();
                // Dismissed only after both setup calls have returned.
                dialog.dismiss();
            }
        };
        th.start();

        // Polls every millisecond until the worker ends, so printTutorial runs only after the
        // lists and view fields are set. Seeing isAlive return false also makes the worker's
        // writes visible here. An interrupt is ignored, and polling continues.
        while (th.isAlive()) {
            // wait until processing finishes
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) { }
        }

        printTutorial();
    }

    private void initialize() {
        proc = new ProcessingUtils();

        Intent intent = getIntent();
        Bundle b = intent.getExtras();

        // The keys "mylist", "initip" and "initpref" must match the extras put by the screen that
        // starts this activity.
        inputSubnets = b.getParcelableArrayList("mylist");
        initialIP = b.getString("initip");
        initialPrefix = b.getShort("initpref");

        // Needs proc to be created first, since processSubnets calls proc.analyzeSubnet for every
        // entry.
        processSubnets(inputSubnets, initialIP, initialPrefix);

        params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1));
    }

    private void initializeSteps() {
        // These ids must exist in the tutorial_subnets_output_form layout set in onCreate, or the
        // casts receive null and later setText calls fail.
        powersLayout = (LinearLayout) findViewById(R.id.tut_subn_powers_lyt);
        mainLayout = (LinearLayout) findViewById(R.id.tut_subn_mainlyt);
        ipPlaceholder = (TextView) findViewById(R.id.tut_subn_IP_PLACEHOLDER);
        sumPlaceholder = (TextView) findViewById(R.id.tut_subn_SUM_PLACEHOLDER);
        maxAllowedPlaceholder = (TextView) findViewById(R.id.tut_subn_MAX_PLACEHOLDER);
        compPlaceholder = (TextView) findViewById(R.id.tut_subn_COMPARISON_PLACEHOLDER);
        andingPlaceholder = (TextView) findViewById(R.id.tut_subn_ANDing_PLACEHOLDER);
    }

    /**
     * Builds resultingSubnets in input order. An empty input gives an empty list, and
     * printTutorial then adds no subnet steps.
     */
    private void processSubnets(ArrayList<Subnet> minorSubnetInfo, String initialIP, short initialPrefix) {
        resultingSubnets = new ArrayList<Subnet>();
        for (int i = 0; i < minorSubnetInfo.size(); i++) {
            if (i == 0) {
                resultingSubnets.add(
                        proc.analyzeSubnet(
                                minorSubnetInfo.get(i).getId(),
                                IpUtils.getNetworkIPAddress(initialIP, IpUtils.prefixToMask(initialPrefix)),
                                minorSubnetInfo.get(i).getHostsRequired()
                        )
                );
            } else {
                resultingSubnets.add(
                        proc.analyzeSubnet(
                                minorSubnetInfo.get(i).getId(),
                                IpUtils.getNextIPAddress(resultingSubnets.get(i - 1).getBroadcast()),
                                minorSubnetInfo.get(i).getHostsRequired()));
            }
        }
    }

    /**
     * Fills the placeholders and appends views in step order. It relies on the fields set by
     * initialize and initializeSteps.
     */
    private void printTutorial() {
        /* ---------------------------------------------------------------------------- */
        // STEP ONE.
        // Main IP prefix
        /* ---------------------------------------------------------------------------- */
        ipPlaceholder.setText(
                                initialIP + " " + res.getString(R.string.tv_slash) + " " + Short.toString(initialPrefix));



        /* ---------------------------------------------------------------------------- */
        // STEP TWO.
        /* ---------------------------------------------------------------------------- */

        // Text views listing each host count and its upper power of two.
        TextView[] temp = new TextView[inputSubnets.size()];
        // Reused buffer for the sum line and later for the ANDing step.
        StringBuilder sb = new StringBuilder();

        // One line per subnet, in the form "hosts → upper power of two", added to the powers
        // container in input order.
        for (int i = 0; i < inputSubnets.size(); i++) {
            temp[i] = new TextView(this);
            temp[i].setText(
                        Long.toString(inputSubnets.get(i).getHostsRequired()) + " " + res.getString(R.string.tv_arrow_right)
                                + " "
                                + Long.toString(NetworkMathHelper.getUpperPowerOfTwo(inputSubnets.get(i).getHostsRequired()))
            );
            temp[i].setTextSize(defaultSize);
            temp[i].setPadding(0,0,0,defaultPadding);
            powersLayout.addView(temp[i]);
        }

        // Step two.
        // Converting values and counting total
        long sum = 0;
        // Builds "a + b + c" and, on the last entry, removes the trailing " + " (three characters)
        // and appends the total. For powers 64, 32 and 16 this gives "64 + 32 + 16 = 112". With no
        // subnets the text stays empty.
        for (int i = 0; i < inputSubnets.size(); i++) {
            sum += NetworkMathHelper.getUpperPowerOfTwo(inputSubnets.get(i).getHostsRequired());
            sb.append(Long.toString(NetworkMathHelper.getUpperPowerOfTwo(inputSubnets.get(i).getHostsRequired())));
            sb.append(" + ");
            if (i == inputSubnets.size() - 1) {
                sb.delete(sb.length() - 3, sb.length());
                sb.append(" = ").append(sum);
            }
        }

        sumPlaceholder.setText(sb.toString());
        // Clears the builder so step three can reuse it.
        sb.delete(0, sb.length());

        // Shows how many addresses the initial prefix holds; prefix 24 gives "2^(32 - 24) = 256".
        maxAllowedPlaceholder.setText("2^(32 - " + String.valueOf(initialPrefix) + ") = " + df.format(Math.pow(2d, 32 - initialPrefix)));

        // The step_1_6 string receives the capacity first and the summed block sizes second, to
        // compare them.
        compPlaceholder.setText(
                getResources().getString(
                        R.string.tut_subn_step_1_6,
                        df.format(Math.pow(2d, 32 - initialPrefix)),
                        String.valueOf(sum)
                )
        );

        // STEP THREE
        sb.append(IpUtils.decimalDottedToBinary(initialIP) + "\n");
        // The mask, in binary, is derived from the prefix and placed under the address in binary
        // so the two line up bit by bit for the AND.
        sb.append(IpUtils.decimalDottedToBinary(IpUtils.prefixToMask(initialPrefix)) + "\n");
        sb.append("-----------------------------------------------------------------------\n");
        // The network address is shown under the divider and formatted into the explanation below.
        sb.append(IpUtils.decimalDottedToBinary(IpUtils.getNetworkIPAddress(initialIP, IpUtils.prefixToMask(initialPrefix))) + "\n\n");
        // The same network address, in dotted form, is put into the step_3_2 explanation.
        sb.append(
                getResources().getString(
                        R.string.tut_subn_step_3_2,
                        IpUtils.getNetworkIPAddress(initialIP, IpUtils.prefixToMask(initialPrefix))
                )
        );
        andingPlaceholder.setText(sb.toString());

        // STEP FOUR
        for (int i = 0; i < inputSubnets.size(); i++) {
            // Start subnet
            TextView startSubnetting = new TextView(this);
            // Html.fromHtml renders any markup in the step_4_1 string after the subnet id is put
            // into it.
            startSubnetting.setText(Html.fromHtml(getString(R.string.tut_subn_step_4_1, inputSubnets.get(i).getId())));
            startSubnetting.setPadding(0,defaultPadding,0,defaultPadding);
            mainLayout.addView(startSubnetting);

            // Determine subnet prefix 1
            TextView detSubnetPrefix = new TextView(this);
            detSubnetPrefix.setText(getResources().getString(R.string.tut_subn_step_4_2));
            detSubnetPrefix.setPadding(0,0,0,defaultPadding);
            detSubnetPrefix.setTextSize(defaultSize);
            // Captions use mid gray, and the computed values under them keep the default color, so
            // each step reads as a label-and-answer pair.
            detSubnetPrefix.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(detSubnetPrefix);

            // Determine subnet prefix 2
            TextView detSubnetPrefixEx = new TextView(this);
            // Repeats the power-of-two rounding from step two for this single subnet.
            detSubnetPrefixEx.setText(
                    Long.toString(inputSubnets.get(i).getHostsRequired()) + " " + res.getString(R.string.tv_arrow_right)
                            + " "
                            + Long.toString(NetworkMathHelper.getUpperPowerOfTwo(inputSubnets.get(i).getHostsRequired())));
            detSubnetPrefixEx.setPadding(0,0,0,defaultPadding);
            detSubnetPrefixEx.setTextSize(defaultSize);
            mainLayout.addView(detSubnetPrefixEx);

            // A 1 dp light gray divider closes each label-and-answer pair; the same block repeats
            // after every pair below.
            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;

            // Detect IP address 1
            TextView detSubnetPrefix2 = new TextView(this);
            detSubnetPrefix2.setText(getResources().getString(R.string.tut_subn_step_4_3));
            detSubnetPrefix2.setPadding(0,defaultPadding,0,defaultPadding);
            detSubnetPrefix2.setTextSize(defaultSize);
            detSubnetPrefix2.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(detSubnetPrefix2);

            // Detect IP address 2
            TextView detSubnetPrefixEx2 = new TextView(this);
            // Network address and prefix come from the analysed subnet at the same index, not from
            // the input entry.
            detSubnetPrefixEx2.setText(
                    resultingSubnets.get(i).getIp()
                            + " "
                            + res.getString(R.string.tv_slash)
                            + " " + resultingSubnets.get(i).getPrefix());
            detSubnetPrefixEx2.setPadding(0,0,0,defaultPadding);
            detSubnetPrefixEx2.setTextSize(defaultSize);
            mainLayout.addView(detSubnetPrefixEx2);

            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;

            // Find first host IP address 1
            TextView fh = new TextView(this);
            fh.setText(getResources().getString(R.string.tut_subn_step_4_4));
            fh.setPadding(0,defaultPadding,0,defaultPadding);
            fh.setTextSize(defaultSize);
            fh.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(fh);

            // Find first host IP address 2
            TextView fhex = new TextView(this);
            // First usable host as reported by the analysed subnet.
            fhex.setText(resultingSubnets.get(i).getFirstHostIP());
            fhex.setPadding(0,0,0,defaultPadding);
            fhex.setTextSize(defaultSize);
            mainLayout.addView(fhex);

            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;

            // Find last host IP address 1
            TextView lh = new TextView(this);
            lh.setText(getResources().getString(R.string.tut_subn_step_4_5));
            lh.setPadding(0,defaultPadding,0,defaultPadding);
            lh.setTextSize(defaultSize);
            lh.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(lh);

            // Find last host IP address 2
            TextView lhex = new TextView(this);
            // Last usable host as reported by the analysed subnet.
            lhex.setText(resultingSubnets.get(i).getLastHostIP());
            lhex.setPadding(0,0,0,defaultPadding);
            lhex.setTextSize(defaultSize);
            mainLayout.addView(lhex);

            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;

            // Find broadcast address 1
            TextView brd = new TextView(this);
            brd.setText(getResources().getString(R.string.tut_subn_step_4_6));
            brd.setPadding(0,defaultPadding,0,defaultPadding);
            brd.setTextSize(defaultSize);
            brd.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(brd);

            // Find broadcast address 2
            TextView brdex = new TextView(this);
            // This broadcast is also the value processSubnets used to choose where the following
            // subnet starts.
            brdex.setText(resultingSubnets.get(i).getBroadcast());
            brdex.setPadding(0,0,0,defaultPadding);
            brdex.setTextSize(defaultSize);
            mainLayout.addView(brdex);

            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;

            // Find next subnet IP 1
            TextView next = new TextView(this);
            next.setText(getResources().getString(R.string.tut_subn_step_4_7));
            next.setPadding(0,defaultPadding,0,defaultPadding);
            next.setTextSize(defaultSize);
            next.setTextColor(res.getColor(R.color.mid_gray));
            mainLayout.addView(next);

            // Find next subnet IP 2
            TextView nextex = new TextView(this);
            // Computed the same way processSubnets picks the next start, so for every entry but
            // the last this matches the address shown for the following subnet.
            nextex.setText(IpUtils.getNextIPAddress(resultingSubnets.get(i).getBroadcast()));
            nextex.setPadding(0,0,0,defaultPadding);
            nextex.setTextSize(defaultSize);
            mainLayout.addView(nextex);

            hr = new View(this);
            hr.setLayoutParams(params);
            hr.setBackgroundColor(res.getColor(R.color.light_gray));
            mainLayout.addView(hr);
            hr = null;
        }
    }

    /**
     * Uses the system display density and truncates toward zero; 8 dp at density 1.5 gives 12 px,
     * and 1 dp at density 0.75 gives 0 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
