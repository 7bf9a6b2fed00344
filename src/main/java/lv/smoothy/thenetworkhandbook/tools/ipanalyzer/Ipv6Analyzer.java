/*
 * Runs an IPv6 analysis screen built on the IPv6Address and IPv6NetworkMask classes. Pressing
 * analyse validates the address and prefix by trying to parse them, and AnalyseAsyncTask starts
 * only when both parse. The task parses both fields again in the background and derives compressed
 * and expanded forms, the network prefix, three address-type flags, the last address in the
 * network and the address count. It then shows them in the TextViews and dismisses its progress
 * dialog. Focus-loss listeners apply the same parse checks per field, reset clears inputs, results
 * and errors, and dispatchTouchEvent hides the keyboard on taps outside the focused field.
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

import com.googlecode.ipv6.IPv6Address;
import com.googlecode.ipv6.IPv6NetworkMask;

import lv.smoothy.thenetworkhandbook.R;

/**
 * The activity is its own click listener for both buttons, and onClick tells them apart by view
 * id.
 */
public class Ipv6Analyzer extends Activity implements View.OnClickListener{

    EditText ipv6EditText, prefixEditText;
    Button analyseButton, resetButton;
    /**
     * There is one view per value the task computes; onPostExecute fills them and resetForm
     * empties them.
     */
    TextView
            compressedTextView,
            expandedTextView,
            networkPartTextView,
            ipv4MappedTextView,
            linkLocalTextView,
            multicastTextView,
            lastInRangeTextView,
            hostsAvailableTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_ipv6_analyzer);

        // initialize must run after setContentView, because every findViewById in it looks up
        // views in that layout.
        initialize();
    }

    /**
     * This gets all the references for UI views and registers needed listeners.
     */
    private void initialize() {
        ipv6EditText = (EditText) findViewById(R.id.et_tools_ipanalyzer_ip);
        prefixEditText = (EditText) findViewById(R.id.et_tools_ipanalyzer_prefix);
        compressedTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_compressed_form);
        expandedTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_extended_form);
        networkPartTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_network_part);
        ipv4MappedTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_ipv4_mapped);
        linkLocalTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_link_local);
        multicastTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_multicast);
        lastInRangeTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_last_address_in_range);
        hostsAvailableTextView = (TextView) findViewById(R.id.tv_ipv6_analyzer_hosts_available);
        analyseButton = (Button) findViewById(R.id.btn_tools_ipanalyzer_analyse);
        resetButton = (Button) findViewById(R.id.btn_tools_ipanalyzer_reset);

        analyseButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        registerInputListeners();
    }

    /**
     * This method resets the form to original state.
     */
    private void resetForm() {
        ipv6EditText.setText("");
        // Each input's error is cleared right after its text, so the emptied form shows no
        // markers.
        ipv6EditText.setError(null);
        prefixEditText.setText("");
        prefixEditText.setError(null);
        compressedTextView.setText("");
        expandedTextView.setText("");
        networkPartTextView.setText("");
        ipv4MappedTextView.setText("");
        linkLocalTextView.setText("");
        multicastTextView.setText("");
        lastInRangeTextView.setText("");
        hostsAvailableTextView.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tools_ipanalyzer_analyse:
                // Each flag starts false and becomes true only if its parse call returns, so any
                // exception leaves it false.
                boolean isValidIpInput = false, isValidPrefixInput = false;

                try {
                    // This parse only validates the text; its result is discarded and
                    // doInBackground parses the text again.
                    IPv6Address.fromString(ipv6EditText.getText().toString());
                    isValidIpInput = true;
                } catch (Exception e) {
                    ipv6EditText.setError(
                        getResources().getString(R.string.err_invalid_ip_format));
                }

                try {
                    // Integer.parseInt throws NumberFormatException for empty or non-numeric text,
                    // and fromPrefixLength throws for lengths it does not accept, so both cases
                    // reach the catch.
                    IPv6NetworkMask.fromPrefixLength(
                            Integer.parseInt(prefixEditText.getText().toString()));
                    isValidPrefixInput = true;
                } catch (Exception e) {
                    prefixEditText.setError(
                        getResources().getString(R.string.err_prefix_out_of_range));
                }

                if (isValidIpInput && isValidPrefixInput) {
                    // A new task is created on each click because an AsyncTask instance can be
                    // executed only once.
                    new AnalyseAsyncTask().execute();
                } else {
                    // The toast appears whenever either check failed, alongside the errors set in
                    // the catch blocks.
                    Toast.makeText(
                        this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG)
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
     * This method registers OnFocusChangeListeners for this activities input fields.
     */
    private void registerInputListeners() {
        ipv6EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This check runs only on focus loss, and unlike onClick it catches only
                // IllegalArgumentException.
                if (!hasFocus) {
                    try {
                        IPv6Address.fromString(ipv6EditText.getText().toString());
                    } catch (IllegalArgumentException e) {
                        ipv6EditText.setError(
                            getResources().getString(R.string.err_invalid_ip_format)
                        );
                    }
                }
            }
        });

        prefixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // Catching Exception means an empty or non-numeric prefix marks the field
                        // the same way an unaccepted length does.
                        IPv6NetworkMask.fromPrefixLength(
                            Integer.parseInt(prefixEditText.getText().toString()));
                    } catch (Exception e) {
                        prefixEditText.setError(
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
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // The raw screen coordinate is moved into w's parent coordinates so it can be compared
            // with w's left, right, top and bottom.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only a finger lift outside the field hides the keyboard, so taps inside it keep it
            // open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w
                    .getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }

        // The normal dispatch result is returned, so hiding the keyboard never consumes the event.
        return ret;
    }

    /**
     * This class is responsible for handling the IPv6 address analysis.
     */
    private class AnalyseAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * doInBackground writes these and onPostExecute reads them, and AsyncTask runs
         * onPostExecute only after doInBackground returns.
         */
        String
            compressedForm, extendedForm, networkPrefixPart, ipv4Mapped, linkLocal,
            multicast, lastAddressInRange, hostsAvailable;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(Ipv6Analyzer.this);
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

            compressedTextView.setText(compressedForm);
            expandedTextView.setText(extendedForm);
            networkPartTextView.setText(networkPrefixPart);
            ipv4MappedTextView.setText(ipv4Mapped);
            linkLocalTextView.setText(linkLocal);
            multicastTextView.setText(multicast);
            lastInRangeTextView.setText(lastAddressInRange);
            hostsAvailableTextView.setText(hostsAvailable);
            dialog.cancel();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Both fields are parsed again from the views here, since onClick kept only the
            // validity flags.
            IPv6Address ip = IPv6Address.fromString(ipv6EditText.getText().toString());
            IPv6NetworkMask mask = IPv6NetworkMask.fromPrefixLength(
                    Integer.parseInt(prefixEditText.getText().toString()));

            // toString gives the library's compressed notation and toLongString the full one, and
            // both are upper-cased for display.
            compressedForm = ip.toString().toUpperCase();
            extendedForm = ip.toLongString().toUpperCase();
            // maskWithNetworkMask keeps only the prefix bits of the address, which gives the
            // network address shown as the network part.
            networkPrefixPart = ip.maskWithNetworkMask(mask).toString().toUpperCase();
            // The three flags are shown as the strings "true" or "false".
            ipv4Mapped = String.valueOf(ip.isIPv4Mapped());
            linkLocal = String.valueOf(ip.isLinkLocal());
            multicast = String.valueOf(ip.isMulticast());
            // maximumAddressWithNetworkMask gives the highest address inside the network defined
            // by the mask, and it is shown in full notation.
            lastAddressInRange = ip.maximumAddressWithNetworkMask(mask)
                                    .toLongString().toUpperCase();
            // This counts every address under the prefix with nothing subtracted, as a double, so
            // String.valueOf prints double form: a /120 gives "256.0" and a /64 gives
            // "1.8446744073709552E19".
            hostsAvailable = String.valueOf(Math.pow(2, (128 - mask.asPrefixLength())));

            // The Void result is null because the values reach onPostExecute through the fields.
            return null;
        }
    }
}
