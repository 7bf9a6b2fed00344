/*
 * Lets the user pick an IPv4 class in a spinner and type how many addresses to generate. When the
 * menu's generate action is chosen, it fills a container with that many generated addresses.
 * onCreateView inflates the layout, binds the four view fields through ButterKnife and keeps the
 * inflater for later. onOptionsItemSelected checks the typed count against a fixed chain of
 * validators, and only after all of them pass does it parse the count and build one text row per
 * address. The bound view fields hold views only between onCreateView and onDestroyView, where the
 * unbinder clears them.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.ip;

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

public class IPv4GeneratorInputOutputFragment extends Fragment
{
    private static final String _DEBUG_TAG = IPv4GeneratorInputOutputFragment.class.getSimpleName();

    /**
     * The generated binding class assigns these from the inflated layout; they are package-private
     * so that class can set them directly.
     */
    @BindView(R.id.sp_ip_class)
    Spinner mIpClassSpinner;

    @BindView(R.id.til_number_to_generate)
    TextInputLayout tilNumberToGenerate;

    @BindView(R.id.et_number_to_generate)
    TextInputEditText etNumberToGenerate;

    @BindView(R.id.lt_generated_items_container)
    LinearLayout ltGeneratedItemsContainer;

    /**
     * Shared by every instance and run in list order. The loop below stops at the first failure,
     * so this order decides which reason the user sees. An anonymous subclass's initializer block
     * adds the entries.
     */
    private static final ArrayList<GenericValidator> INPUT_TEXT_VALIDATORS = new ArrayList<GenericValidator>()
    {
        {
            add(new NotEmptyStringValidator());
            add(new CorrectIntegerFormatValidator());
            add(new NumberIsLessThan255FormatValidator());
        }
    };

    private Unbinder unbinder;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Runs once when the class loads, so AppCompat can load vector drawables from resources on
     * older platform versions.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without this, the host never calls onCreateOptionsMenu for this fragment, and the
        // generate action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ipv4_generator_tool_input_output, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        // Kept so onOptionsItemSelected can inflate result rows later.
        this.inflater = inflater;

        return rootView;
    }

    /**
     * Both overloads store the host because older platform versions call only the Activity form.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        context = activity;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound view fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds the generate action that onOptionsItemSelected reacts to.
        inflater.inflate(R.menu.menu_generate, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_generate:
                // Clears any error left from the previous press before validating again.
                tilNumberToGenerate.setErrorEnabled(false);
                tilNumberToGenerate.setError(null);

                boolean validationPassed = true;
                String inputString = etNumberToGenerate.getText().toString();

                // Example: if the second validator rejects the text, its reason is shown under the
                // field. The third validator never runs, and the previous results stay on screen.
                for (GenericValidator validator : INPUT_TEXT_VALIDATORS)
                {
                    ValidationResult validationResult = validator.validate(inputString);
                    if (!validationResult.isValid())
                    {
                        tilNumberToGenerate.setErrorEnabled(true);
                        tilNumberToGenerate.setError(validationResult.getReason());
                        validationPassed = false;
                        break;
                    }
                }

                if (validationPassed)
                {
                    // Old rows are removed so that each press replaces the list instead of
                    // appending to it.
                    ltGeneratedItemsContainer.removeAllViews();

                    String classToGenerate = mIpClassSpinner.getSelectedItem().toString();
                    // Parsed only after every validator has accepted the text.
                    int numberToGenerate = Integer.parseInt(inputString);

                    // Example: input "3" adds three rows, each filled by its own Generator call
                    // with the same selected class text.
                    for (int i = 0; i < numberToGenerate; i++)
                    {
                        // With a null root, the template's own layout attributes are not applied,
                        // and addView gives the row the container's default layout parameters.
                        TextView temp = (TextView) inflater.inflate(R.layout.text_view_two_line_list_item_template, null);
                        temp.setText(Generator.getRandomIPv4(classToGenerate));
                        ltGeneratedItemsContainer.addView(temp);
                    }
                }
                break;
        }

        // Returns false for every item, including the handled generate action, so the selection is
        // not reported as consumed.
        return false;
    }
}
