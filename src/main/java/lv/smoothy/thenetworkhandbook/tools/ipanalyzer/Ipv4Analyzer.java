/*
 * Runs an IPv4 analysis screen. The user enters a dotted-decimal address and a prefix length, and
 * pressing analyse validates both with InputValidator before starting AnalyzeAsyncTask. The task
 * snapshots the two inputs on the UI thread and derives the network part, host part, class, range
 * and usable host count through IpUtils on a background thread. It then writes them into the
 * result TextViews and dismisses its progress dialog. Focus-loss listeners flag bad input as soon
 * as a field is left, reset clears inputs, results and errors, and dispatchTouchEvent hides the
 * keyboard on taps outside the focused field.
 */
package lv.smoothy.thenetworkhandbook.tools.ipanalyzer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.InputValidator;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;

/**
 * The activity is its own click listener for both buttons, and onClick tells them apart by view
 * id.
 */
public class Ipv4Analyzer extends Activity implements View.OnClickListener {
    /**
     * These views are filled only by AnalyzeAsyncTask.onPostExecute and emptied by resetForm.
     */
    TextView networkPartTextView, hostPartTextView, maxHostsTextView, ipClassTextView,
            rangeTextView;
    EditText ipEditText, maskEditText;
    Button analyzeButton;
    Button resetButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_ipv4_analyzer);

        // initialize must run after setContentView, because every findViewById in it looks up
        // views in that layout.
        initialize();
    }

    /**
     * This gets all the references for UI objects and registers listeners.
     */
    private void initialize() {
        networkPartTextView = (TextView) findViewById(R.id.tv_tools_ipanalyzer_networkpart);
        hostPartTextView = (TextView) findViewById(R.id.tv_tools_ipanalyzer_hostspart);
        ipClassTextView = (TextView) findViewById(R.id.tv_tools_ipanalyzer_class);
        rangeTextView = (TextView) findViewById(R.id.tv_tools_ipanalyzer_range);
        maxHostsTextView = (TextView) findViewById(R.id.tv_tools_ipanalyzer_maxhosts);
        ipEditText = (EditText) findViewById(R.id.et_tools_ipanalyzer_ip);
        maskEditText = (EditText) findViewById(R.id.et_tools_ipanalyzer_prefix);
        analyzeButton = (Button) findViewById(R.id.btn_tools_ipanalyzer_analyse);
        resetButton = (Button) findViewById(R.id.btn_tools_ipanalyzer_reset);

        analyzeButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        registerInputListeners();
    }

    @Override
    public void onClick(View v) {
        // Both fields are checked before either error is set, so each invalid field gets its own
        // error even when both are wrong.
        switch (v.getId()) {
            case R.id.btn_tools_ipanalyzer_analyse:
                boolean isValidIpInput = InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(
                        ipEditText.getText().toString());
                boolean isValidMaskInput = InputValidator.isValidPrefix(
                        maskEditText.getText().toString());

                if (isValidIpInput && isValidMaskInput) {
                    // A new task is created on each click because an AsyncTask instance can be
                    // executed only once.
                    new AnalyzeAsyncTask().execute();
                } else {
                    if (!isValidIpInput) {
                        ipEditText.setError(
                                getResources().getString(R.string.err_invalid_ip_format)
                        );
                    }

                    if (!isValidMaskInput) {
                        maskEditText.setError(
                                getResources().getString(R.string.err_prefix_out_of_range)
                        );
                    }
                    // The toast appears whenever either check fails, alongside the per-field
                    // errors set just above.
                    Toast.makeText(
                            this,
                            getResources().getString(R.string.err_empty_form),
                            Toast.LENGTH_LONG)
                            .show();
                }
                break;

            case R.id.btn_tools_ipanalyzer_reset:
                resetForm();
                break;

            default:
                break;
        }
    }

    /**
     * This resets the form to original state.
     */
    private void resetForm() {
        ipEditText.setText("");
        maskEditText.setText("");
        networkPartTextView.setText("");
        hostPartTextView.setText("");
        ipClassTextView.setText("");
        rangeTextView.setText("");
        maxHostsTextView.setText("");
        // Errors are cleared explicitly so no validation marker stays on the emptied fields.
        ipEditText.setError(null);
        maskEditText.setError(null);
    }

    /**
     * Register listeners for the input EditText objects. This method registers an
     * OnfocusChangeListener objects for IP and Mask fields.
     */
    private void registerInputListeners() {
        ipEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation runs only when the field loses focus, and a valid value does not
                // clear an earlier error here.
                if (!hasFocus) {
                    if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(
                            ipEditText.getText().toString())) {
                        ipEditText.setError(
                                getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });

        maskEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValidPrefix(maskEditText.getText().toString())) {
                        maskEditText.setError(
                                getResources().getString(R.string.err_prefix_out_of_range));
                    }
                }
            }
        });
    }

    /**
     * This method detects a tap outside an EditText input field and closes the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is captured before dispatch because the dispatch can move it, and only a touch
        // that began with an EditText focused is handled.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            // w is the view focused after dispatch, and its bounds are the ones the tap is
            // compared with.
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // This turns the raw screen coordinate into w's parent coordinates by subtracting w's
            // screen position and adding its left offset; rawX 300, screen x 100 and left 40 give
            // x 240, which is then tested against left 40 and right.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside those bounds hides the keyboard, so taps inside the field
            // keep it open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
                    .getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }

        // The result of normal dispatch is returned unchanged, so hiding the keyboard never
        // consumes the event.
        return ret;
    }

    /**
     * This class is responsible for handling the IPv4 analysis.
     */
    private class AnalyzeAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * These fields carry data between phases: onPreExecute sets the inputs, doInBackground
         * sets the results and onPostExecute reads them, and AsyncTask runs the three in that
         * order.
         */
        String inputIpString, inputMaskString, networkPart, hostPartStr, networkClass, networkRange,
                maxHostsAvailable;
        int reqHosts;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The text is read on the UI thread here, so doInBackground works from this snapshot
            // instead of touching views.
            inputIpString = ipEditText.getText().toString();
            inputMaskString = maskEditText.getText().toString();

            dialog = new ProgressDialog(Ipv4Analyzer.this);
            // The dialog is modal and not cancellable, so it covers the form until onPostExecute
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(
                    getResources().getString(R.string.progress_dialog_analyzing)
            );
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            networkPartTextView.setText(networkPart);
            hostPartTextView.setText(hostPartStr);
            ipClassTextView.setText(networkClass);
            rangeTextView.setText(networkRange);
            maxHostsTextView.setText(maxHostsAvailable);
            dialog.cancel();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The network part applies the mask built from the prefix, and the host part passes
            // that mask's wildcard to the same helper instead of the mask itself.
            networkPart = IpUtils.getNetworkIPAddress(
                    inputIpString, IpUtils.prefixToMask(Short.parseShort(inputMaskString)));
            hostPartStr = IpUtils.getNetworkIPAddress(inputIpString, IpUtils.maskToWildcard(
                            IpUtils.prefixToMask(Short.parseShort(inputMaskString))));
            networkClass = IpUtils.getNetworkClass(inputIpString);
            // The block size is BASE_2 raised to MAX_PREFIX_LENGTH minus the prefix, computed as a
            // double and cast to int.
            reqHosts = (int) Math.pow(IpUtils.BASE_2, (IpUtils.MAX_PREFIX_LENGTH - Integer.parseInt(inputMaskString)));
            // The range starts at the network part and ends at what getBroadcastAddress returns
            // for it with the block size minus 2 as the second argument.
            networkRange = networkPart + " - " + IpUtils.getBroadcastAddress(networkPart, reqHosts - 2);
            // The host count shown is the same block size minus 2 that was passed to
            // getBroadcastAddress above.
            maxHostsAvailable = String.valueOf(reqHosts - 2);
            return null;
        }
    }
}
