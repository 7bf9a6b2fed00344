/*
 * Screen that takes two dotted-decimal IPv4 addresses, validates them, and shows their summary
 * route, its subnet mask and both addresses in binary. onCreate inflates the layout, then
 * initialize binds the views and registers the click and focus listeners. Input is checked on each
 * field's focus loss and again on the calculate click; proceedInput runs only when both checks
 * pass, and it hands all the arithmetic to IpUtils. dispatchTouchEvent hides the soft keyboard
 * when a tap ends outside the focused field.
 */
package lv.smoothy.thenetworkhandbook.tools.routesummarization;

import android.app.Activity;
import android.content.Context;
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
 * Route Summarization calculator for IPv4 protocol.
 *
 */
public class IPv4RouteSummarization extends Activity implements View.OnClickListener {
    /**
     * Index of the summary address within the String array returned by
     * IpUtils.getSummaryIPAddressAndPrefix.
     */
    private final static short IP_INDEX = 0;
    /**
     * Index of the prefix length, held as decimal text, within that same array.
     */
    private final static short MASK_INDEX = 1;
    Button calculateButton;
    Button resetButton;
    EditText leastIpEditText;
    EditText greatestIpEditText;
    TextView summaryAddressTextView;
    TextView maskTextView;
    TextView leastAddressBinaryTextView;
    TextView greatestAddressBinaryTextView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_ipv4_summary);
        // Must follow setContentView, because findViewById only finds views once the layout is
        // inflated.
        initialize();
    }

    private void initialize() {
        calculateButton = (Button) findViewById(R.id.b_analyse);
        resetButton = (Button) findViewById(R.id.b_reset);
        summaryAddressTextView = (TextView) findViewById(R.id.tv_route_summary_placeholder);
        maskTextView = (TextView) findViewById(R.id.tv_route_subnet_mask_placeholder);
        leastAddressBinaryTextView = (TextView) findViewById(R.id.tv_rt_bin_lst);
        greatestAddressBinaryTextView = (TextView) findViewById(R.id.tv_rt_bin_grt);

        leastIpEditText = (EditText) findViewById(R.id.et_leastIPAddress);
        greatestIpEditText = (EditText) findViewById(R.id.et_greatestIPAddress);
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        registerInputListeners();
    }

    /**
     * Returns true when the text matches the validator pattern; otherwise it also marks the field
     * with an error before returning false, so calling it has a visible side effect.
     */
    private boolean leastIpInputIsOk() {
        boolean status = false;
        if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(leastIpEditText.getText().toString())) {
            status = true;
        } else {
            leastIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
        }
        return status;
    }

    /**
     * Mirror of leastIpInputIsOk for the second field.
     */
    private boolean greatestIpInputIsOk() {
        boolean status = false;
        if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(greatestIpEditText.getText().toString())) {
            status = true;
        } else {
            greatestIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
        }
        return status;
    }

    /**
     * Button click listener function
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_reset:
                resetViews();
                break;
            case R.id.b_analyse:
                // Both checks are stored before they are combined, so each invalid field gets its
                // error mark; a short-circuit && would skip the second check whenever the first
                // one failed.
                boolean lstIsValid = leastIpInputIsOk();
                boolean grtIsValid = greatestIpInputIsOk();
                if (lstIsValid && grtIsValid) {
                    proceedInput();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Lets reset all views
     */
    private void resetViews() {
        summaryAddressTextView.setText("");
        maskTextView.setText("");
        leastAddressBinaryTextView.setText("");
        greatestAddressBinaryTextView.setText("");
        leastIpEditText.setText("");
        greatestIpEditText.setText("");
        // setError(null) removes the error icon, which clearing the text does not do.
        leastIpEditText.setError(null);
        greatestIpEditText.setError(null);
    }

    private void proceedInput() {
        String[] receivedBundle = IpUtils.getSummaryIPAddressAndPrefix(leastIpEditText.getText().toString(), greatestIpEditText.getText()
                .toString());
        // Shown as the address and the prefix joined by a slash.
        summaryAddressTextView.setText(receivedBundle[IP_INDEX] + "/" + receivedBundle[MASK_INDEX]);
        // The prefix text is parsed to a short before conversion, so a non-numeric element would
        // throw NumberFormatException here.
        maskTextView.setText(IpUtils.prefixToMask(Short.parseShort(receivedBundle[MASK_INDEX])));
        leastAddressBinaryTextView.setText(IpUtils.decimalDottedToBinary(leastIpEditText.getText().toString()));
        greatestAddressBinaryTextView.setText(IpUtils.decimalDottedToBinary(greatestIpEditText.getText().toString()));
    }

    /**
     * Class function that hides keyboard when touching outside keyboard scope
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is read before dispatch because handling the touch can move focus to another view.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen position into w's parent coordinates. Example: w at screen x
            // 100 with left 20, tap at raw x 90 gives 90 + 20 - 100 = 10, which is below left 20
            // and so counts as outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];
            // Acting only on ACTION_UP hides the keyboard once, when the finger lifts, rather than
            // on every move.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    private void registerInputListeners() {
        leastIpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only sets an error on focus loss; valid text here does not clear an earlier
                // error.
                if (!hasFocus) {
                    if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(leastIpEditText.getText().toString())) {
                        leastIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });
        greatestIpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(greatestIpEditText.getText().toString())) {
                        greatestIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });
    }
}
