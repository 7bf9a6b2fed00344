/*
 * Turns a CIDR IPv6 string typed by the user into network details shown in text views, using the
 * IPv6Network, IPv6Address and IPv6AddressRange classes. onCreate turns on the options menu, and
 * onCreateView inflates the layout and binds the view fields through ButterKnife. Choosing the
 * generate item checks the input with the static validator list, stopping at the first failure and
 * showing its reason on the input layout. Only input that passes every validator is parsed, and
 * its results fill the output views. onDestroyView releases the bindings made in onCreateView.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.ipv6address;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.googlecode.ipv6.IPv6Address;
import com.googlecode.ipv6.IPv6AddressRange;
import com.googlecode.ipv6.IPv6Network;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CidrIPv6FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;

public class Ipv6AddressCalculatorFragment extends Fragment {

    static {
        /* Allow vector drawables from resources to be used on devices below API 21 */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static final String _DEBUG_TAG = Ipv6AddressCalculatorFragment.class.getSimpleName();
    @BindView(R.id.til_ipv6addressWrapper) TextInputLayout mNetworkAddressTextInputLayout;
    @BindView(R.id.et_network_address) TextInputEditText etNetworkAddress;
    @BindView(R.id.tv_compressed_address) TextView mTextViewCompressedAddress;
    @BindView(R.id.tv_extended_address) TextView mTextViewExtendedAddress;
    @BindView(R.id.tv_netmask) TextView mTextViewNetmask;
    @BindView(R.id.tv_first_host) TextView mTextViewFirstHost;
    @BindView(R.id.tv_last_host) TextView mTextViewLastHost;
    @BindView(R.id.tv_ipv4_mapped) TextView mTextViewIpv4Mapped;
    @BindView(R.id.tv_address_type) TextView mTextViewAddressType;
    @BindView(R.id.tv_network_size) TextView mTextViewNetworkSize;
    private Context context;
    private Unbinder unbinder;
    /* Validators applied in order to the network address input */
    private static final ArrayList<GenericValidator> NETWORK_ADDRESS_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new CidrIPv6FormatValidator());
    }};

    public Ipv6AddressCalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework calls onCreateOptionsMenu only when this is set, so the generate action
        // depends on it.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ipv6_address_calculator_input_output, container, false);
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
        // Clears the view fields bound in onCreateView; the binding throws if it is unbound a
        // second time.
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
                // Resetting the error first lets a successful run clear a message left by a
                // previous invalid input.
                mNetworkAddressTextInputLayout.setErrorEnabled(false);
                mNetworkAddressTextInputLayout.setError(null);

                // It's safe to assume there will not be a problem if all validations pass to IPv6 operations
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
                    // Parsing happens only after every validator has passed, and the outputs
                    // change only in this block, so invalid input leaves the previous results on
                    // screen.
                    IPv6Network network = IPv6Network.fromString(inputString);
                    // The long form carries the prefix length after a slash, so index 0 of the
                    // split is the expanded address alone. The IPv4-mapped and type checks below
                    // run on this address taken from the parsed network, not on the raw input
                    // string.
                    String address = network.toLongString().split("/")[0];
                    IPv6Address parsedAddress = IPv6Address.fromString(address);

                    mTextViewCompressedAddress.setText(network.toString());
                    mTextViewExtendedAddress.setText(network.toLongString());
                    mTextViewNetmask.setText(network.getNetmask().asAddress().toString());
                    mTextViewFirstHost.setText(network.getFirst().toLongString());
                    mTextViewLastHost.setText(network.getLast().toLongString());
                    mTextViewIpv4Mapped.setText(String.valueOf(parsedAddress.isIPv4Mapped()));
                    // Any address that is neither link-local, multicast nor site-local is
                    // labelled "Global Unicast".
                    mTextViewAddressType.setText(parsedAddress.isLinkLocal() ? "Link Local" : (parsedAddress.isMulticast() ? "Multicast" : (parsedAddress.isSiteLocal() ? "Site Local" : "Global Unicast")));
                    // The size counts the inclusive range from the first to the last address. For
                    // example, a /64 network shows 18446744073709551616, which is 2 to the 64th.
                    mTextViewNetworkSize.setText(String.valueOf(IPv6AddressRange.fromFirstAndLast(network.getFirst(), network.getLast()).size()));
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
