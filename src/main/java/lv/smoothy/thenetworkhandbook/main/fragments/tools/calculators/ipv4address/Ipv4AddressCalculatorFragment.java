/*
 * Turns a CIDR IPv4 string typed by the user into subnet details shown in a set of text views.
 * onCreate turns on the options menu, and onCreateView inflates the layout and binds the view
 * fields through ButterKnife. Choosing the generate item runs the input through the static
 * validator list. The first failing validator puts its reason on the input layout and ends the
 * run; only input that passes every validator reaches SubnetUtils and updates the outputs.
 * onDestroyView releases the bindings made in onCreateView, so the bound fields can be used only
 * between those two calls.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.ipv4address;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CidrIPv4FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

public class Ipv4AddressCalculatorFragment extends Fragment {

    static {
        /* Allow vector drawables from resources to be used on devices below API 21 */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static final String _DEBUG_TAG = Ipv4AddressCalculatorFragment.class.getSimpleName();
    @BindView(R.id.til_ipv4addressWrapper) TextInputLayout mNetworkAddressTextInputLayout;
    @BindView(R.id.et_network_address) TextInputEditText etNetworkAddress;
    @BindView(R.id.tv_network_address) TextView mSubnetAddressTextView;
    @BindView(R.id.tv_subnet_range) TextView mRangeTextView;
    @BindView(R.id.tv_subnet_broadcast) TextView mBroadcastTextView;
    @BindView(R.id.tv_subnet_mask) TextView mMaskTextView;
    @BindView(R.id.tv_subnet_wildcard) TextView mWildcardTextView;
    @BindView(R.id.tv_subnet_size) TextView mSizeTextView;
    private Context context;
    private Unbinder unbinder;
    /* Validators applied in order to the network address input */
    private static final ArrayList<GenericValidator> NETWORK_ADDRESS_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new CidrIPv4FormatValidator());
    }};

    public Ipv4AddressCalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu, and the generate action
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ipv4_address_calculator_input_output, container, false);
        // Bind the view to the fragment
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads store the host, so the field is set whichever overload the
        // platform version calls.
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
        // Clears the view fields bound in onCreateView; a second unbind on the same binding would
        // throw, because the binding refuses to unbind twice.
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
            case R.id.action_generate:
                // Clearing any earlier error first means a successful run removes a message left
                // by a previous invalid input.
                mNetworkAddressTextInputLayout.setErrorEnabled(false);
                mNetworkAddressTextInputLayout.setError(null);

                // It's safe to assume there will not be a problem if all validations pass to IPv4 operations
                boolean validationPassed = true;

                String inputString = etNetworkAddress.getText().toString();

                // Here goes validation
                for (GenericValidator v : NETWORK_ADDRESS_INPUT_VALIDATORS) {
                    ValidationResult validationResult = v.validate(inputString);
                    if (!validationResult.isValid()) {
                        mNetworkAddressTextInputLayout.setErrorEnabled(true);
                        mNetworkAddressTextInputLayout.setError(validationResult.getReason());
                        validationPassed = false;
                        break; // Stop at first validation error
                    }
                }

                /*
                This code passes over validation but does not mean that will not be cause of any other exception. Exceptions
                can happen in other places.
                 */

                if (validationPassed) {
                    // The output views are written only here, so after a failed validation they
                    // keep showing the previous result.
                    final SubnetUtils subnetUtils = new SubnetUtils(inputString);

                    SubnetUtils.SubnetInfo subnetInfo = subnetUtils.getInfo();
                    mSubnetAddressTextView.setText(subnetInfo.getNetworkAddress() + "/" + subnetInfo.getCidrPrefixString());
                    mRangeTextView.setText(subnetInfo.getLowAddress() + " - " + subnetInfo.getHighAddress());
                    mBroadcastTextView.setText(subnetInfo.getBroadcastAddress());
                    mMaskTextView.setText(subnetInfo.getNetmask());
                    mWildcardTextView.setText(subnetInfo.getWildcardNetmask());
                    mSizeTextView.setText(String.valueOf(subnetInfo.getAddressCount()));
                }
                break;
            default:
                break;
        }
        // Returns false for every item, so the menu event goes on to other handlers after this
        // one.
        return false;
    }
}
