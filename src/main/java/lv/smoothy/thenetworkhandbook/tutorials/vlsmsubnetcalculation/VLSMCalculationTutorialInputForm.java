/*
 * Collects a major network address, prefix and a variable list of named subnets with host counts,
 * validates them, and hands them to VLSMCalculationTutorialOutputForm. The subnet rows live in two
 * parallel EditText arrays that are rebuilt whenever the row count changes, and lastSetSize must
 * stay equal to their length. The Set button rebuilds the rows but carries over what the user had
 * typed. The Explain button runs every field check, asks ProcessingUtils whether the hosts fit the
 * prefix, and then packs the data into intent extras on a background task before opening the
 * output screen.
 */
package lv.smoothy.thenetworkhandbook.tutorials.vlsmsubnetcalculation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class VLSMCalculationTutorialInputForm extends Activity implements View.OnClickListener {

    private ProcessingUtils proc;

    /**
     * Row count shown at start-up and after a reset; also the text placed in the quantity field.
     */
    public static final short DEFAULT_INITIALIZATOR = 2;

    EditText majorNetworkAddressEditText, majorNetworkPrefixEditText, subnetsQuantityEditText;
    /**
     * Parallel arrays: index i of each is the name and host-count field of the same subnet row;
     * both are replaced as a pair on every rebuild.
     */
    EditText[] namesEditText, sizesEditText;
    Button changeNetworkQuantityButton, submitButton, resetButton;
    LinearLayout hostLayout;



    /**
     * Row count last applied to the form; populateSubnetsList sizes its result with it, so it has
     * to match namesEditText.length.
     */
    private int lastSetSize = DEFAULT_INITIALIZATOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_subnets_input_form);
        initialize();
    }


    private void initialize() {
        proc = new ProcessingUtils();
        // Rows are built before the buttons and top fields are looked up; the quantity field is
        // then set to match the rows just created.
        initializeScrollView(DEFAULT_INITIALIZATOR);
        changeNetworkQuantityButton = (Button) findViewById(R.id.b_set);
        submitButton = (Button) findViewById(R.id.b_explain);
        resetButton = (Button) findViewById(R.id.b_reset);
        majorNetworkAddressEditText = (EditText) findViewById(R.id.et_majorNetworkIP);
        majorNetworkPrefixEditText = (EditText) findViewById(R.id.et_majorNetworkPrefix);
        subnetsQuantityEditText = (EditText) findViewById(R.id.et_subnetsQuantity);
        subnetsQuantityEditText.setText(Integer.toString(DEFAULT_INITIALIZATOR));

        changeNetworkQuantityButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        registerInputListeners();
    }

    private void initializeScrollView(int quantity) {
        hostLayout = (LinearLayout) findViewById(R.id.ll_subnetslist);
        // Clearing the container first lets repeated calls replace the rows instead of appending
        // to them.
        hostLayout.removeAllViews();


        // Zero width with weight 1 for both fields splits each row into two equal halves.
        final LinearLayout.LayoutParams name_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        final LinearLayout.LayoutParams size_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        namesEditText = new EditText[quantity];
        sizesEditText = new EditText[quantity];

        for (int i = 0; i < quantity; i += 1) {
            final LinearLayout subnetSizeAndNameHolderLayout = new LinearLayout(this);
            namesEditText[i] = new EditText(this);
            sizesEditText[i] = new EditText(this);
            // Default names count from zero, so two rows read "Subnet 0" and "Subnet 1".
            namesEditText[i].setText("Subnet " + i);
            namesEditText[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            sizesEditText[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            sizesEditText[i].setError(null);
            // Nine digits caps a host count at 999,999,999, which fits a long parse without
            // overflow.
            sizesEditText[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            // The listeners below index the field arrays with this captured copy of i; because
            // they read the fields, after a rebuild they see the arrays current at that time.
            final int j = i; //мне нужно передавать сюда ключ
            namesEditText[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Focus-loss checks only mark the field with an error; they do not block
                        // submission, which is checked again in checkInputAndNotify.
                        if (!InputValidator.isValidSubnetName(namesEditText[j].getText().toString())) {
                            namesEditText[j].setError(getResources().getString(R.string.err_empty_name));
                        }
                    }
                }
            });

            sizesEditText[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!InputValidator.isValidHostsAmount(sizesEditText[j].getText().toString())) {
                            sizesEditText[j].setError(getResources().getString(R.string.err_hosts_out_of_range));
                        }
                    }
                }
            });

            subnetSizeAndNameHolderLayout.addView(namesEditText[i], name_params);
            subnetSizeAndNameHolderLayout.addView(sizesEditText[i], size_params);
            hostLayout.addView(subnetSizeAndNameHolderLayout);
        }
        Toast.makeText(this, getResources().getString(R.string.toa_subnets_changed, quantity), Toast.LENGTH_SHORT).show();
    }

    private Subnet[] populateSubnetsList() {
        // Precondition: every size field holds a parseable number, which checkInputAndNotify
        // ensures before this is reached; an empty field would make Long.parseLong throw.
        Subnet[] minorSubnetsInfo = new Subnet[lastSetSize];

        for (int i = 0; i < namesEditText.length; i += 1) {
            minorSubnetsInfo[i] = new Subnet(namesEditText[i].getText().toString()
                    , Long.parseLong(sizesEditText[i].getText().toString()));
        }
        return minorSubnetsInfo;
    }

    private boolean hasEnoughSpace() {
        Subnet[] subnetInput = populateSubnetsList();
        // Safe to parse only because the prefix has already passed InputValidator.isValidPrefix in
        // checkInputAndNotify.
        short prefix = Short.parseShort(majorNetworkPrefixEditText.getText().toString());
        return proc.validHostsNumberInput(prefix, subnetInput);

    }

    private boolean sizesInputIsOK() {
        boolean status = true;
        // Every field is checked without stopping at the first failure, so all bad host counts get
        // their error marker at once.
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

        // Same as the size check: no early exit, so each invalid name is flagged in one pass.
        for (int i = 0; i < namesEditText.length; i += 1) {
            if (!InputValidator.isValidSubnetName(namesEditText[i].getText().toString())) {
                status = false;
                namesEditText[i].setError(getResources().getString(R.string.err_empty_name));
            }
        }
        return status;
    }

    private String[] getAndSaveNames() {
        String[] contents = new String[namesEditText.length];
        for (int i = 0; i < namesEditText.length; i += 1) {
            contents[i] = namesEditText[i].getText().toString();
        }
        return contents;
    }

    /**
     * Empty fields are skipped and stay 0, the default for a new long array, so a blank row and a
     * typed "0" both come back as 0.
     */
    private long[] getAndSaveSizes() {
        long[] contents = new long[sizesEditText.length];
        for (int i = 0; i < sizesEditText.length; i += 1) {
            if (!sizesEditText[i].getText().toString().isEmpty()) {
                contents[i] = Long.parseLong(sizesEditText[i].getText().toString());
            }
        }
        return contents;
    }


    public void onClick(View v) {
        // Snapshots are taken before the switch because the Set case replaces the field arrays and
        // would otherwise lose what was typed.
        String[] tempNames = getAndSaveNames();
        long[] tempSizes = getAndSaveSizes();
        int old_size = namesEditText.length;  // размер до изменения
        switch (v.getId()) {
            case R.id.b_reset:
                resetForm();
                break;
            case R.id.b_set:
                if (checkSubnetsAmountInputAndNotify()) {
                    int quantity = Integer.parseInt(subnetsQuantityEditText.getText().toString());
                    initializeScrollView(quantity);
                    // Only the rows present on both sides are restored. Going from 3 to 5 rows
                    // copies rows 0–2 and leaves rows 3 and 4 with the defaults "Subnet 3" and
                    // "Subnet 4"; going from 5 to 2 copies rows 0–1 and drops the rest.
                    if (quantity > old_size) {
                        for (int i = 0; i < old_size; i += 1) {
                            namesEditText[i].setText(tempNames[i]);
                            sizesEditText[i].setText(Long.toString(tempSizes[i]));
                            // A saved 0 stands for a blank field, so it is written back as empty
                            // text rather than "0".
                            if (sizesEditText[i].getText().toString().equals("0")) {
                                sizesEditText[i].setText("");
                            }
                        }
                    } else {
                        for (int i = 0; i < quantity; i += 1) {
                            namesEditText[i].setText(tempNames[i]);
                            sizesEditText[i].setText(Long.toString(tempSizes[i]));
                            if (sizesEditText[i].getText().toString().equals("0")) {
                                sizesEditText[i].setText("");
                            }
                        }
                    }
                    // Updated only after a valid rebuild, keeping it equal to the new array
                    // length.
                    lastSetSize = quantity;
                }
                break;
            case R.id.b_explain:
                if (checkInputAndNotify()) {
                    // Capacity is checked only after all fields pass, because hasEnoughSpace
                    // parses the prefix and sizes and needs them well-formed.
                    if (hasEnoughSpace()) {
                        new CalculateAsyncTask().execute();
                    } else {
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
                    Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Builds the intent for the output screen off the UI thread while a blocking progress dialog
     * is shown. AsyncTask runs onPreExecute, then doInBackground, then onPostExecute, so intent is
     * always set before it is used.
     */
    private class CalculateAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog;
        Intent intent;
        Bundle bundle;
        ArrayList<Subnet> subnets_input;

        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(VLSMCalculationTutorialInputForm.this);
            // Not cancelable, so the user cannot dismiss it and interact with the form until the
            // intent has been started.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(getResources().getString(R.string.progress_dialog_calculating));
            dialog.show();
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is closed before the new activity starts.
            dialog.cancel();
            startActivity(intent);
        }

        protected Void doInBackground(Void... params) {
            subnets_input = new ArrayList<Subnet>(Arrays.asList(populateSubnetsList()));
            // The list passed here is the same object put in the bundle, so whatever order this
            // call leaves is what the output screen receives.
            proc.sortSubnetsOrder(subnets_input);
            String initialIP = majorNetworkAddressEditText.getText().toString();
            short initialPrefix = Short.parseShort(majorNetworkPrefixEditText.getText().toString());
            intent = new Intent(VLSMCalculationTutorialInputForm.this, VLSMCalculationTutorialOutputForm.class);
            bundle = new Bundle();
            // The keys "mylist", "initip" and "initpref" are what the receiving screen reads;
            // renaming them here means changing them there too.
            bundle.putParcelableArrayList("mylist", subnets_input);
            bundle.putString("initip", initialIP);
            bundle.putShort("initpref", initialPrefix);
            intent.putExtras(bundle);
            return null;
        }
    }


    private void resetForm() {
        majorNetworkAddressEditText.setText("");
        majorNetworkAddressEditText.setError(null);
        majorNetworkPrefixEditText.setText("");
        majorNetworkPrefixEditText.setError(null);
        // The quantity text, the rebuilt rows and lastSetSize are reset together so all three
        // agree on the default count.
        subnetsQuantityEditText.setText(Integer.toString(DEFAULT_INITIALIZATOR));
        subnetsQuantityEditText.setError(null);
        initializeScrollView(DEFAULT_INITIALIZATOR);
        lastSetSize = DEFAULT_INITIALIZATOR;
    }

    /**
     * Validate the three top fields when they lose focus and show an error marker; submission
     * repeats these checks in checkInputAndNotify.
     */
    private void registerInputListeners() {
        majorNetworkAddressEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(majorNetworkAddressEditText.getText().toString())) {
                        majorNetworkAddressEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
                    }
                }
            }
        });
        majorNetworkPrefixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!(InputValidator.isValidPrefix(majorNetworkPrefixEditText.getText().toString()))) {
                        majorNetworkPrefixEditText.setError(getResources().getString(R.string.err_prefix_out_of_range));
                    }
                }
            }
        });
        subnetsQuantityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString())) {
                        subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));
                    }
                }
            }
        });
    }

    /**
     * Only the quantity field matters for the Set button; the other fields are left unchecked so
     * rows can be resized before they are filled in.
     */
    private boolean checkSubnetsAmountInputAndNotify() {
        boolean isCorrect = true;
        if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString())) {
            subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));
            isCorrect = false;
        }
        return isCorrect;
    }

    private boolean checkInputAndNotify() {
        // Each check runs even after one fails, so every invalid field is marked in one tap; the
        // result is false if any check failed.
        boolean isCorrect = true;
        if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(majorNetworkAddressEditText.getText().toString())) {
            majorNetworkAddressEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
            isCorrect = false;
        }
        if (!InputValidator.isValidSubnetsQuantity(subnetsQuantityEditText.getText().toString())) {
            subnetsQuantityEditText.setError(getResources().getString(R.string.err_subnets_out_of_range));
            isCorrect = false;
        }
        if (!(InputValidator.isValidPrefix(majorNetworkPrefixEditText.getText().toString()))) {
            majorNetworkPrefixEditText.setError(getResources().getString(R.string.err_prefix_out_of_range));
            isCorrect = false;
        }
        if (!sizesInputIsOK()) {
            isCorrect = false;
        }
        if (!namesInputIsOK()) {
            isCorrect = false;
        }
        return isCorrect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before dispatching, so the keyboard logic runs only when an EditText had
        // focus at the moment of the touch.
        View v = this.getCurrentFocus();
        // The touch is handled normally first and its result returned unchanged; the code below
        // only adds keyboard hiding.
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            // Focus is read again after dispatch because the touch may have moved it to another
            // view.
            View w = this.getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Raw coordinates are in screen space; subtracting the view's screen position and
            // adding its left and top offsets puts them in the parent's space, where getLeft and
            // getRight apply. With the view at screen x 100, left 20 and a touch at raw x 50, x
            // becomes 50 + 20 − 100 = −30, which is less than 20, so the touch is outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];
            // Only the lift of a finger outside the focused field hides the keyboard; touches
            // inside it keep the keyboard open.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
}
