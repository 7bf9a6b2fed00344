/*
 * Converts one whole number typed in decimal, binary, hexadecimal or octal into all four radixes
 * and shows each result in its own text view. The spinner position picks the input radix. Pressing
 * the calculate menu item runs the matching static validator list over the typed text and shows
 * the first failure on the input wrapper. Only if every validator passes does it call
 * convertAndUpdateFields. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView, so the menu handler relies on the view existing when it runs.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.converters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.BinaryFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.DecimalFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.HexadecimalFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.OctalFormatValidator;

public class NumberConverterFragment extends Fragment {
    // Debugging
    private static final String _DEBUG_TAG = NumberConverterFragment.class.getSimpleName();
    // UI Elements
    @BindView(R.id.spinner_input_type) Spinner mSpinnerInputType;
    /**
     * Shows the reason from the first failing validator and is cleared at the start of every
     * calculation.
     */
    @BindView(R.id.til_numberInputWrapper) TextInputLayout mTextInputLayoutNumberWrapper;
    @BindView(R.id.et_number_to_convert) TextInputEditText mEditTextNumberToConvert;
    @BindView(R.id.tv_decimal) TextView mTextViewDecimal;
    @BindView(R.id.tv_binary) TextView mTextViewBinary;
    @BindView(R.id.tv_hexadecimal) TextView mTextViewHexadecimal;
    @BindView(R.id.tv_octal) TextView mTextViewOctal;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; a second unbind on the same
     * binding throws IllegalStateException.
     */
    private Unbinder unbinder;

    // Member variables
    private Context context;

    // Constant values
    private static final ArrayList<GenericValidator> DECIMAL_NUMBER_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        // Order matters here and in the three lists below: the emptiness check runs first, so
        // blank input reports its own reason instead of a format error, and the loop stops at the
        // first failure.
        add(new NotEmptyStringValidator());
        add(new DecimalFormatValidator());
    }};

    private static final ArrayList<GenericValidator> HEXADECIMAL_NUMBER_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new HexadecimalFormatValidator());
    }};

    private static final ArrayList<GenericValidator> BINARY_NUMBER_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new BinaryFormatValidator());
    }};

    private static final ArrayList<GenericValidator> OCTAL_NUMBER_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new OctalFormatValidator());
    }};

    static {
        // Runs once when the class loads and lets AppCompat widgets load vector drawables from
        // resources on platform versions without native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The platform recreates fragments through this no-argument constructor, so it has to stay
     * public and take no arguments.
     */
    public NumberConverterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment, so no calculate action would appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_number_converter_tool_input_output, container, false);
        // Fills every @BindView field from rootView; these fields are null before this line and
        // again after onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Older platform versions call only this overload and newer ones call the Context
        // overload, so both store the host.
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null so the fragment does not keep the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calculate:
                // Reset errors
                mTextInputLayoutNumberWrapper.setErrorEnabled(false);
                // Clearing first means an error from an earlier attempt does not stay on screen
                // once the input becomes valid.
                mTextInputLayoutNumberWrapper.setError(null);

                // Initial variables
                int inputType = mSpinnerInputType.getSelectedItemPosition();
                // Stays true when no validator fails, including a spinner position outside 0 to 3
                // where no list runs; convertAndUpdateFields then leaves its value at 0, and all
                // four fields show 0.
                boolean validationPassed = true;
                String inputString = mEditTextNumberToConvert.getText().toString();

                // Validate input for the selected radix
                switch (inputType) {
                    case 0:
                        for (GenericValidator validator : DECIMAL_NUMBER_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(inputString);
                            // If validation fails, show the error on the input field and stop calculation
                            if (!validationResult.isValid()) {
                                mTextInputLayoutNumberWrapper.setErrorEnabled(true);
                                mTextInputLayoutNumberWrapper.setError(validationResult.getReason());
                                validationPassed = false;
                                // This break leaves only the for loop, so later validators are
                                // skipped; the outer switch still ends at its own break below.
                                break;
                            }
                        }
                        break;

                    case 1:
                        for (GenericValidator validator : BINARY_NUMBER_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(inputString);
                            // If validation fails, show the error on the input field and stop calculation
                            if (!validationResult.isValid()) {
                                mTextInputLayoutNumberWrapper.setErrorEnabled(true);
                                mTextInputLayoutNumberWrapper.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }
                        break;

                    case 2:
                        for (GenericValidator validator : HEXADECIMAL_NUMBER_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(inputString);
                            // If validation fails, show the error on the input field and stop calculation
                            if (!validationResult.isValid()) {
                                mTextInputLayoutNumberWrapper.setErrorEnabled(true);
                                mTextInputLayoutNumberWrapper.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }
                        break;

                    case 3:
                        for (GenericValidator validator : OCTAL_NUMBER_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(inputString);
                            // If validation fails, show the error on the input field and stop calculation
                            if (!validationResult.isValid()) {
                                mTextInputLayoutNumberWrapper.setErrorEnabled(true);
                                mTextInputLayoutNumberWrapper.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }
                        break;
                }

                // If validations are OK, then calculate the result and display it to user
                if (validationPassed) {
                    // Reached only after every validator in the selected list has returned valid.
                    convertAndUpdateFields(inputString, inputType);
                }
                break;
        }
        // Returns false for every item, including action_calculate, so the selection is never
        // reported as consumed.
        return false;
    }

    /**
     * Parses arg in the radix given by inputType into an int, then writes that one value out in
     * all four radixes. For hexadecimal input 1F, parseInt gives 31, and the fields show 31,
     * 11111, 1F and 37.
     */
    private void convertAndUpdateFields(String arg, int inputType) {
        // Convert from input radix to decimal
        int toDecimal = 0;
        switch (inputType) {
            case 0:
                // Integer.parseInt accepts only text whose value fits in a signed 32-bit int;
                // NumberFormatException is not caught in this method, so any rejection has to come
                // from the validators first.
                toDecimal = Integer.parseInt(arg);
                break;
            case 1:
                toDecimal = Integer.parseInt(arg, 2);
                break;
            case 2:
                toDecimal = Integer.parseInt(arg, 16);
                break;
            case 3:
                toDecimal = Integer.parseInt(arg, 8);
                break;
        }

        // Update fields
        mTextViewDecimal.setText(String.valueOf(toDecimal));
        // For a negative value these three calls print the 32-bit two's-complement bits, so -5
        // appears as 11111111111111111111111111111011 in binary and FFFFFFFB in hexadecimal.
        mTextViewBinary.setText(Integer.toBinaryString(toDecimal));
        // toHexString uses lowercase letters, so uppercasing turns 1f into 1F.
        mTextViewHexadecimal.setText(Integer.toHexString(toDecimal).toUpperCase());
        mTextViewOctal.setText(Integer.toOctalString(toDecimal));
    }
}
