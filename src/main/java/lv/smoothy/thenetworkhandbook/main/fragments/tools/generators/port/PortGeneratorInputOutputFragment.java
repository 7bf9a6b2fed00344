/*
 * Reads a count from a text field, validates it, and fills a container with that many random port
 * strings from Generator for the category picked in a spinner. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView. The inflater from onCreateView is kept so rows
 * can be inflated later. All the work happens in the generate menu action: clear the old error,
 * run the validators in order, then rebuild the output list.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.port;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CorrectIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NumberIsLessThan255FormatValidator;
import lv.smoothy.thenetworkhandbook.main.utils.Generator;

public class PortGeneratorInputOutputFragment extends Fragment {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _DEBUG_TAG = PortGeneratorInputOutputFragment.class.getSimpleName();

    /**
     * Validators run in list order and the loop stops at the first failure, so only one error
     * shows at a time. The order matters: the later Integer.parseInt depends on the integer-format
     * check having passed, and that check comes after the empty-string check.
     */
    private static final ArrayList<GenericValidator> INPUT_TEXT_VALIDATORS = new ArrayList<GenericValidator>(){
        {
            add(new NotEmptyStringValidator());
            add(new CorrectIntegerFormatValidator());
            add(new NumberIsLessThan255FormatValidator());
        }
    };

    @BindView(R.id.sp_port_type)
    Spinner mPortTypeSpinner;

    @BindView(R.id.til_number_to_generate)
    TextInputLayout tilNumberToGenerate;
    @BindView(R.id.et_number_to_generate)
    TextInputEditText etNumberToGenerate;

    @BindView(R.id.lt_generated_items_container)
    LinearLayout ltGeneratedItemsContainer;

    /**
     * Kept from onCreateView because onOptionsItemSelected has no inflater of its own for creating
     * result rows.
     */
    private LayoutInflater inflater;
    private Unbinder unbinder;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // This notifies that fragment is going to handle it's own toolbar options
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_port_generator_tool_input_output, container, false);
        // The bind must happen before any use of the annotated view fields; the returned Unbinder
        // is needed in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        this.inflater = inflater;
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they are null between onDestroyView and the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_generate, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_generate: {

                // Any error from the previous press is cleared first, so a now-valid input shows
                // no stale message.
                tilNumberToGenerate.setErrorEnabled(false);
                tilNumberToGenerate.setError(null);

                boolean validationPassed = true;

                String inputString = etNumberToGenerate.getText().toString();

                for (GenericValidator validator : INPUT_TEXT_VALIDATORS) {
                    ValidationResult validationResult = validator.validate(inputString);
                    if (!validationResult.isValid()) {
                        tilNumberToGenerate.setErrorEnabled(true);
                        tilNumberToGenerate.setError(validationResult.getReason());
                        validationPassed = false;
                        break;
                    }
                }

                if (validationPassed) {
                    // Old results are removed so each press replaces the list instead of appending
                    // to it.
                    ltGeneratedItemsContainer.removeAllViews();
                    String portType;

                    // Maps the spinner position to the code passed to Generator. Position 0, or
                    // any position not listed, falls through to "ALL"; for example, position 2
                    // gives "REG".
                    switch (mPortTypeSpinner.getSelectedItemPosition()) {
                        case 1:
                            portType = "WN";
                            break;
                        case 2:
                            portType = "REG";
                            break;
                        case 3:
                            portType = "DYN";
                            break;
                        default:
                            portType = "ALL";
                    }

                    // Parsing relies on the validators above having accepted the text. An input of
                    // 0 skips the loop and leaves the container empty.
                    int numberToGenerate = Integer.parseInt(inputString);

                    TextView temp;
                    for (int i = 0; i < numberToGenerate; i++) {
                        // The row is inflated with a null parent, so the template's root layout
                        // params are ignored and addView applies the container's defaults.
                        temp = (TextView) inflater.inflate(R.layout.text_view_two_line_list_item_template, null);
                        temp.setText(Generator.getRandomPort(portType));
                        ltGeneratedItemsContainer.addView(temp);
                    }
                }
                break;
            }
        }
        // Returns false in every case, so the selection is not reported as consumed here, even
        // after handling.
        return false;
    }
}
