/*
 * Screen that takes two IPv6 addresses, checks that they parse with IPv6Address.fromString, and
 * shows the network they share plus its prefix length. onCreate binds the views and listeners;
 * onClick validates both fields and calls calculate only if both parse, since calculate parses
 * again without catching. calculate compares the 128 bits as two padded 64-digit binary strings to
 * count the leading bits the addresses have in common. Touch handling hides the soft keyboard
 * exactly as the IPv4 screen does.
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

import com.googlecode.ipv6.IPv6Address;
import com.googlecode.ipv6.IPv6NetworkMask;

import lv.smoothy.thenetworkhandbook.R;

public class IPv6RouteSummarization extends Activity implements View.OnClickListener {
    TextView prefixTextView;
    TextView summaryTextView;
    EditText leastIpEditText;
    EditText greatestIpEditText;
    Button analyseButton;
    Button resetButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_ipv6_summary);

        leastIpEditText = (EditText) findViewById(R.id.et_leastIPAddress);
        greatestIpEditText = (EditText) findViewById(R.id.et_greatestIPAddress);
        summaryTextView = (TextView) findViewById(R.id.tv_route_summary_placeholder);
        prefixTextView = (TextView) findViewById(R.id.tv_route_prefix_placeholder);

        analyseButton = (Button) findViewById(R.id.b_analyse);
        resetButton = (Button) findViewById(R.id.b_reset);

        analyseButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        registerInputListeners();
    }

    /**
     * Precondition: both fields hold parseable addresses, which onClick ensures before calling.
     */
    private void calculate() {
        IPv6Address ip1 = IPv6Address.fromString(leastIpEditText.getText().toString());
        IPv6Address ip2 = IPv6Address.fromString(greatestIpEditText.getText().toString());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            sb.append("0");
        }
        String zeros = sb.toString();
        // Long.toBinaryString drops leading zeros, so the strings are padded to 64 digits.
        // Example: "101" gets 64 zeros prepended (67 chars), and substring(3) keeps the last 64,
        // ending in 101.
        String ip1High = Long.toBinaryString(ip1.getHighBits());
        String ip2High = Long.toBinaryString(ip2.getHighBits());
        String ip1Low = Long.toBinaryString(ip1.getLowBits());
        String ip2Low = Long.toBinaryString(ip2.getLowBits());
        // Left-pad each half to 64 binary digits
        ip1High = (zeros + ip1High).substring(ip1High.length());
        ip2High = (zeros + ip2High).substring(ip2High.length());
        ip1Low = (zeros + ip1Low).substring(ip1Low.length());
        ip2Low = (zeros + ip2Low).substring(ip2Low.length());
        // Counts matching leading bits, from 0 up to 128.
        int commonPrefix = 0;
        // Stays true only if all 64 high bits match, which is the only case where the low-half
        // loop counts anything. Example: halves that differ at high bit 10 give prefix 10, and the
        // second loop exits at once.
        boolean firstLooped = true;
        for (int i = 0; i < 64; i++) {
            if (!firstLooped) {
                break;
            }
            if(ip1High.charAt(i) != ip2High.charAt(i)) {
                firstLooped = false;
                break;
            }
            commonPrefix++;
        }
        for (int i = 0; i < 64; i++) {
            if (!firstLooped) {
                break;
            }
            if(ip1Low.charAt(i) != ip2Low.charAt(i)) {
                break;
            }
            commonPrefix++;
        }
        // Equal addresses give prefix 128; differing first bits give 0.
        IPv6NetworkMask mask = IPv6NetworkMask.fromPrefixLength(commonPrefix);
        // Masking ip2 gives the same network as masking ip1, since both share the first
        // commonPrefix bits.
        summaryTextView.setText(ip2.maskWithNetworkMask(mask).toString().toUpperCase());
        prefixTextView.setText(String.valueOf(commonPrefix));
    }

    private void resetForm() {
        leastIpEditText.setText("");
        leastIpEditText.setError(null);
        greatestIpEditText.setText("");
        greatestIpEditText.setError(null);
        summaryTextView.setText("");
        prefixTextView.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.b_reset:
            resetForm();
            break;
        case R.id.b_analyse:
            // Each field is parsed in its own try block so every invalid field gets its error
            // mark; any exception from parsing counts as invalid input.
            boolean isOkay = true;
            try {
                IPv6Address.fromString(leastIpEditText.getText().toString());
            } catch (Exception e) {
                leastIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                isOkay = false;
            }
            try {
                IPv6Address.fromString(greatestIpEditText.getText().toString());
            } catch (Exception e) {
                greatestIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                isOkay = false;
            }
            if (isOkay) {
                calculate();
            } else {
                Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
            }
        }
    }
    private void registerInputListeners() {
        leastIpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks on focus loss only; a successful parse leaves any earlier error in place.
                if (!hasFocus) {
                    try {
                        IPv6Address.fromString(leastIpEditText.getText().toString());
                    } catch (Exception e) {
                        leastIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });
        greatestIpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        IPv6Address.fromString(greatestIpEditText.getText().toString());
                    } catch (Exception e) {
                        greatestIpEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is captured before dispatch because handling the touch can move it.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into w's parent coordinates so it can be compared with
            // w's left, right, top and bottom.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];
            // Hides the keyboard only when a tap lifts outside the focused field.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
}
