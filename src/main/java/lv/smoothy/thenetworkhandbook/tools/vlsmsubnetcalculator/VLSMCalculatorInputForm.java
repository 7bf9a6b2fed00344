/*
 * Collects a major network address, its prefix and a variable number of subnet name and size rows,
 * validates them, and on submit hands the subnet list to a background task that opens
 * VLSMOutputSwitcher with the data in a Bundle. The rows are built in code by
 * initializeScrollView, which replaces namesEditText and sizesEditText with new arrays on every
 * call, so onClick snapshots the typed values before a rebuild and copies back the overlapping
 * rows. lastSetSize is kept equal to the current row count, because populateSubnetsList sizes its
 * result by it. hasEnoughSpace and the background task parse field text, so they run only after
 * checkInputAndNotify has returned true.
 */
package lv.smoothy.thenetworkhandbook.tools.vlsmsubnetcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.InputValidator;
import lv.smoothy.thenetworkhandbook.utils.ProcessingUtils;
import lv.smoothy.thenetworkhandbook.utils.Subnet;

public class VLSMCalculatorInputForm extends Activity implements View.OnClickListener {

    /**
     * Row count built on first launch and after reset, and the value shown in the quantity field
     * at those times.
     */
    public static final short DEFAULT_INITIALIZATOR = 2;
    LinearLayout hostLayout;
    private ProcessingUtils proc;
    /**
     * Sizes the array in populateSubnetsList, so it must match namesEditText.length; it is updated
     * only by a successful set and by reset, the same places that rebuild the rows.
     */
    private int lastSetSize = DEFAULT_INITIALIZATOR;
    Button resetButton, submitButton, changeNetworkQuantityButton;
    EditText majorNetworkAddressEditText, majorNetworkPrefixEditText, subnetsQuantityEditText;
    /**
     * Index i of namesEditText and of sizesEditText belong to the same row; both arrays are
     * replaced together by initializeScrollView.
     */
    EditText[] namesEditText;
    EditText[] sizesEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_vlsm_subnets_calculator_input_form);
        initialize();
    }

    private void initialize() {
        proc = new ProcessingUtils();

        initializeScrollView(DEFAULT_INITIALIZATOR);

        changeNetworkQuantityButton = (Button) findViewById(R.id.b_set);
        submitButton = (Button) findViewById(R.id.b_submit);
        resetButton = (Button) findViewById(R.id.b_reset);

        majorNetworkAddressEditText = (EditText) findViewById(R.id.et_majorNetworkIP);
        majorNetworkPrefixEditText = (EditText) findViewById(R.id.et_majorNetworkPrefix);
        subnetsQuantityEditText = (EditText) findViewById(R.id.et_subnetsQuantity);

        // Keeps the quantity field in step with the rows just built, so pressing set without
        // editing leaves two rows.
        subnetsQuantityEditText.setText(DEFAULT_INITIALIZATOR + "");

        changeNetworkQuantityButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        registerInputListeners();
    }

    private void initializeScrollView(int quantity) {
        hostLayout = (LinearLayout) findViewById(R.id.ll_subnetslist);
        // Clears earlier rows so that repeated calls replace the list instead of appending to it.
        hostLayout.removeAllViews();
        // A zero width with weight 1.0 for both fields splits each row evenly between name and
        // size.
        LinearLayout.LayoutParams name_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
        LinearLayout.LayoutParams size_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);

        namesEditText = new EditText[quantity];
        sizesEditText = new EditText[quantity];
        for (int i = 0; i < quantity; i++) {
            LinearLayout subnetSizeAndNameHolderLayout = new LinearLayout(this);
            namesEditText[i] = new EditText(this);
            sizesEditText[i] = new EditText(this);

            // Default names are zero-based: two rows give "Subnet 0" and "Subnet 1".
            namesEditText[i].setText("Subnet " + i);
            namesEditText[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            sizesEditText[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            sizesEditText[i].setError(null);
            // Sizes are capped at 9 digits (at most 999,999,999), which always fits the long that
            // Long.parseLong produces later.
            sizesEditText[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

            // Final copy of the loop index so the anonymous listeners can capture it; they read
            // the field arrays when focus changes, not when they are created.
            final int j = i;
            namesEditText[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !InputValidator.isValidSubnetName(namesEditText[j].getText().toString()))
                        namesEditText[j].setError(getResources().getString(R.string.err_empty_name));
                }
            });
            sizesEditText[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !InputValidator.isValidHostsAmount(sizesEditText[j].getText().toString()))
                        sizesEditText[j].setError(getResources().getString(R.string.err_hosts_out_of_range));
                }
            });

            subnetSizeAndNameHolderLayout.addView(namesEditText[i], name_params);
            subnetSizeAndNameHolderLayout.addView(sizesEditText[i], size_params);

            hostLayout.addView(subnetSizeAndNameHolderLayout);
        }

        // Shown on every rebuild, including first launch and reset.
        Toast.makeText(VLSMCalculatorInputForm.this, getResources().getString(R.string.toa_subnets_changed,quantity), Toast.LENGTH_SHORT).show();
    }

    /**
     * Long.parseLong throws on empty or non-numeric text, so this is called only after the size
     * fields have passed validation.
     */
    private Subnet[] populateSubnetsList() {
        Subnet[] minorSubnetsInfo = new Subnet[lastSetSize];
        for (int i = 0; i < namesEditText.length; i++)
            minorSubnetsInfo[i] = new Subnet(namesEditText[i].getText().toString(), Long.parseLong(sizesEditText[i].getText().toString()));
        return minorSubnetsInfo;
    }

    /**
     * Main method to check for overpopulated subnets
     */
    private boolean hasEnoughSpace() {
        Subnet[] subnetInput = populateSubnetsList();
        // The prefix text is parsed here and ProcessingUtils decides whether the subnet sizes fit
        // under it.
        short prefix = Short.parseShort(majorNetworkPrefixEditText.getText().toString());
        return proc.validHostsNumberInput(prefix, subnetInput);
    }

    private boolean sizesInputIsOK() {
        boolean status = true;
        // Checks every row instead of stopping at the first failure, so that each bad size field
        // gets its own error mark.
        for (EditText aSizesEditText : sizesEditText) {
            if (!InputValidator.isValidHostsAmount(aSizesEditText.getText().toString())) {
                status = false;
                aSizesEditText.setError(getResources().getString(R.string.err_hosts_out_of_range));
            }
        }
        return status;
    }

    private boolean namesInputIsOK() {
        boolean status = true;
        // Like sizesInputIsOK, checks every row so that all invalid names are marked at once.
        for (int i = 0; i < namesEditText.length; i++)
            if (!InputValidator.isValidSubnetName(namesEditText[i].getText().toString())) {
                status = false;
                namesEditText[i].setError(getResources().getString(R.string.err_empty_name));
            }
        return status;
    }

    private String[] getAndSaveNames() {
        String[] contents = new String[namesEditText.length];
        for (int i = 0; i < namesEditText.length; i++)
            contents[i] = namesEditText[i].getText().toString();
        return contents;
    }

    /**
     * An empty size field stays 0 in the result; onClick turns "0" back into empty text when
     * restoring, so a typed "0" is also shown as empty afterwards.
     */
    private long[] getAndSaveSizes() {
        long[] contents = new long[sizesEditText.length];
        for (int i = 0; i < sizesEditText.length; i++)
            if (!sizesEditText[i].getText().toString().isEmpty())
                contents[i] = Long.parseLong(sizesEditText[i].getText().toString());
        return contents;
    }

    @Override
    public void onClick(View v) {
        // Snapshot taken before the switch because initializeScrollView replaces the arrays and
        // loses the typed text.
        String[] tempNames = getAndSaveNames();
        long[] tempSizes = getAndSaveSizes();
        final int old_size = namesEditText.length;

        switch (v.getId()) {
            case R.id.b_set:
                if (checkSubnetsAmountInputAndNotify()) {
                    int quantity = Integer.parseInt(subnetsQuantityEditText.getText().toString());
                    initializeScrollView(quantity);
                    // Only the rows both layouts share are restored. From 2 to 4 rows, rows 0 and
                    // 1 get their old text and rows 2 and 3 keep "Subnet 2", "Subnet 3" and empty
                    // sizes. From 5 to 3, rows 0 to 2 are restored and the last two are dropped.
                    if (quantity > old_size) {
                        for (int i = 0; i < old_size; i++) {
                            namesEditText[i].setText(tempNames[i]);
                            sizesEditText[i].setText(Long.toString(tempSizes[i]));
                            // Reverses the 0 that getAndSaveSizes stores for an empty field, so a
                            // blank size stays blank instead of showing 0.
                            if (sizesEditText[i].getText().toString().equals("0"))
                                sizesEditText[i].setText("");
                        }
                    } else {
                        for (int i = 0; i < quantity; i++) {
                            namesEditText[i].setText(tempNames[i]);
                            sizesEditText[i].setText(Long.toString(tempSizes[i]));
                            if (sizesEditText[i].getText().toString().equals("0"))
                                sizesEditText[i].setText("");
                        }
                    }
                    // Updated only when the quantity was valid and the rows were rebuilt, keeping
                    // it equal to the array length.
                    lastSetSize = quantity;
                }
                break;
            case R.id.b_submit:
                // Order matters: format checks first, because hasEnoughSpace parses the prefix and
                // sizes, and the capacity check comes before any background work starts.
                if (checkInputAndNotify()) {
                    if (hasEnoughSpace()) {
                        new CalculateAsyncTask().execute();
                    } else {
                        // Shown when the input is well formed but the subnets do not fit under the
                        // major network prefix; the form is left as it is.
                        AlertDialog.Builder adb = new AlertDialog.Builder(this);
                        adb.setTitle(getResources().getString(R.string.alert_exceeding_hosts_title));
                        adb.setMessage(getResources().getString(R.string.err_exceeding_amount_of_hosts));
                        adb.setNegativeButton(getResources().getString(R.string.alert_exceeding_hosts_ok_button), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        adb.show();
                    }
                } else {
                    // Field-level error marks have already been set by checkInputAndNotify; this
                    // toast adds a general notice.
                    Toast.makeText(VLSMCalculatorInputForm.this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.b_reset:
                resetForm();
                break;
            default:
                break;
        }
    }

    /**
     * Clears both the text and any error marks, and brings the row count back to the default.
     */
    private void resetForm() {
        majorNetworkAddressEditText.setText("");
        majorNetworkAddressEditText.setError(null);
        majorNetworkPrefixEditText.setText("");
        majorNetworkPrefixEditText.setError(null);
        subnetsQuantityEditText.setText(DEFAULT_INITIALIZATOR + "");
        subnetsQuantityEditText.setError(null);
        // Since namesEditText[] is overwritten via initializeScrollView method after
        // it is set with proper size, there is no point in passing old names to it.
        initializeScrollView(DEFAULT_INITIALIZATOR);
        // Must follow the rebuild so that populateSubnetsList sizes its array to match the new two
        // rows.
        lastSetSize = DEFAULT_INITIALIZATOR;
    }

    /**
     * Validates each top field when it loses focus; these listeners only set an error and never
     * clear one.
     */
    private void registerInputListeners() {
        majorNetworkAddressEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(majorNetworkAddressEditText.getText().toString()))
                        majorNetworkAddressEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                }
            }
        });
        majorNetworkPrefixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValidPrefix(majorNetworkPrefixEditText.getText().toString()))
                        majorNetworkPrefixEditText.setError(getResources().getString(R.string.err_prefix_out_of_range));
                }
            }
        });
        subnetsQuantityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString()))
                        subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));
                }
            }
        });

    }

    /**
     * Used by the set button, which depends only on the quantity field, so the other fields may
     * still be invalid.
     */
    private boolean checkSubnetsAmountInputAndNotify() {
        boolean isCorrect = true;
        if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString())) {
            subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));

            isCorrect = false;
        }
        return isCorrect;
    }

    /**
     * Every check runs even after an earlier one fails, so all invalid fields are marked in a
     * single submit.
     */
    private boolean checkInputAndNotify() {
        boolean isCorrect = true;

        if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(majorNetworkAddressEditText.getText().toString())) {
            majorNetworkAddressEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
            isCorrect = false;
        }
        if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString())) {
            subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));
            isCorrect = false;
        }
        if (!InputValidator.isValidPrefix(majorNetworkPrefixEditText.getText().toString())) {
            majorNetworkPrefixEditText.setError(getResources().getString(R.string.err_prefix_out_of_range));
            isCorrect = false;
        }
        if (!sizesInputIsOK()) {
            // Error messages are set in sizesInputIsOK() method.
            isCorrect = false;
        }
        if (!namesInputIsOK()) {
            // Error messages are set in namesInputIsOK() method.
            isCorrect = false;
        }
        return isCorrect;
    }
    /**
     * Hides the soft keyboard when a touch ends outside the focused EditText. The event is
     * dispatched first, so a tap on another EditText has already moved focus before the bounds
     * test.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus before dispatch decides whether the check applies; w below is the focus after
        // dispatch.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the screen coordinate into the parent's coordinates, the space of getLeft
            // and getTop. With the view at screen x 100, left 20 and a tap at raw x 90, x = 90 +
            // 20 - 100 = 10, which is below left 20, so the touch is outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()) ) {
                InputMethodManager imm = (InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

            }
        }
        return ret;
    }

    /**
     * onPreExecute shows the progress dialog on the UI thread, doInBackground builds the Intent,
     * and onPostExecute closes the dialog and starts the output activity, so the activity is
     * started only after the Intent is complete.
     */
    private class CalculateAsyncTask extends AsyncTask<Void, Void, Void> {

        ArrayList<Subnet> subnets_input;
        Intent intent;
        ProgressDialog dialog;
        Bundle bundle;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(VLSMCalculatorInputForm.this);
            // Not cancelable, so the user cannot dismiss the dialog and interact with the form
            // while the Intent is being built.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(VLSMCalculatorInputForm.this.getResources().getString(R.string.progress_dialog_calculating));
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.cancel();
            startActivity(intent);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Wraps the array in an ArrayList because putParcelableArrayList accepts only an
            // ArrayList of Parcelable items.
            subnets_input = new ArrayList<>(Arrays.asList(populateSubnetsList()));
            // The list passed here is the same object that is bundled below, so whatever order it
            // holds afterwards is the order the output receives.
            proc.sortSubnetsOrder(subnets_input);

            String initialIP = majorNetworkAddressEditText.getText().toString();
            short initialPrefix = Short.parseShort(majorNetworkPrefixEditText.getText().toString());

            intent = new Intent(VLSMCalculatorInputForm.this, VLSMOutputSwitcher.class);
            bundle = new Bundle();
            // These three keys are the only data passed on; renaming one requires the same change
            // where the extras are read.
            bundle.putParcelableArrayList("mylist", subnets_input);
            bundle.putString("initip", initialIP);
            bundle.putShort("initpref", initialPrefix);
            intent.putExtras(bundle);
            return null;
        }

    }
}
