/*
 * A screen with one autocomplete input and five result views. The suggestions come from
 * ServiceProvider's array, and the submit item in the options menu runs the input through the
 * validators and the lookup. It then either fills the result views or puts an error on the input
 * layout. The options callbacks rely on setHasOptionsMenu in onCreate. onCreateView needs the
 * context stored in onAttach, which the framework calls first, and onDestroyView releases the
 * bindings made in onCreateView.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.converters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.utils.Service;
import lv.smoothy.thenetworkhandbook.main.utils.ServiceProvider;

/**
 * Looks up one service, by its name in any case or by its port number, in the list that
 * ServiceLookupActivity loads, and shows its port, name, abbreviation, protocol and description.
 */
public class ServiceLookupFragment extends Fragment {
    // Debugging
    private static final String _DEBUG_TAG = ServiceLookupFragment.class.getSimpleName();
    // UI Elements
    @BindView(R.id.til_serviceWrapper) TextInputLayout mTextInputLayoutServiceName;
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.acet_service_name) AutoCompleteTextView mAutoCompleteTextViewServiceName;
    @BindView(R.id.tv_service_port) TextView mTextViewServicePort;
    @BindView(R.id.tv_service_name) TextView mTextViewServiceName;
    @BindView(R.id.tv_service_abbrevation) TextView mTextViewServiceAbbreviation;
    @BindView(R.id.tv_service_protocol) TextView mTextViewServiceProtocol;
    @BindView(R.id.tv_description) TextView mTextViewServiceDescription;
    /**
     * Returned by bind in onCreateView; onDestroyView calls it once for each bind.
     */
    private Unbinder unbinder;

    // Member variables
    private Context context;

    // Constant values
    private static final ArrayList<GenericValidator> SERVICE_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        // Validators run in list order, and only the first failure's reason is shown.
        add(new NotEmptyStringValidator());
    }};

    static {
        // Runs once, when the class loads, so that vector drawables can be loaded from resources
        // through the support library.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ServiceLookupFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_service_lookup_tool_input_output, container, false);
        // Must run before the adapter is set, because this is what assigns
        // mAutoCompleteTextViewServiceName.
        unbinder = ButterKnife.bind(this, rootView);
        // The activity loads the list in its onCreate, before the committed transaction creates
        // this view, so the names are there to suggest.
        mAutoCompleteTextViewServiceName.setAdapter(new ArrayAdapter<>(context,
                android.R.layout.simple_dropdown_item_1line, ServiceProvider.getServiceArray()));
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only this overload is called. On newer platforms, super.onAttach(Context)
        // also reaches it, and the Context overload then sets the field again.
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
        // Sets the bound views to null. The fragment can outlive its view, so nothing may touch
        // those fields until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the item whose id, action_calculate, is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calculate:
                // Reset errors
                mTextInputLayoutServiceName.setErrorEnabled(false);
                mTextInputLayoutServiceName.setError(null);

                // reason stays null until a validator or the lookup fails, and the branch below
                // chooses between showing an error and showing results on that alone.
                String reason = null;
                String inputString = mAutoCompleteTextViewServiceName.getText().toString();

                for (GenericValidator validator : SERVICE_INPUT_VALIDATORS) {
                    ValidationResult validationResult = validator.validate(inputString);
                    if (!validationResult.isValid()) {
                        reason = validationResult.getReason();
                        break;
                    }
                }

                // A name is matched ignoring case, a port only as the exact number text.
                Service service = reason == null ? ServiceProvider.getService(inputString) : null;
                if (reason == null && service == null) {
                    // For example, input "xyz" that passes validation but matches no service gets
                    // the not-found string with "xyz" put into it.
                    reason = getString(R.string.tool_service_not_found, inputString);
                }

                if (reason != null) {
                    mTextInputLayoutServiceName.setErrorEnabled(true);
                    mTextInputLayoutServiceName.setError(reason);
                } else {
                    // Only reached with a non-null service, because reason is still null only when
                    // the lookup found one. An error branch leaves the results of an earlier
                    // lookup on screen.
                    mTextViewServicePort.setText(service.getPort());
                    mTextViewServiceName.setText(service.getServiceName());
                    mTextViewServiceAbbreviation.setText(service.getServiceAbbreviation());
                    mTextViewServiceProtocol.setText(service.getProtocolType());
                    mTextViewServiceDescription.setText(service.getServiceDescription());
                }
                break;
        }
        // Returns false like the sibling tools, so the selection is reported as not consumed.
        return false;
    }
}
