/*
 * Shows the VLSM tutorial step that finds a network's base address by ANDing its address with its
 * mask. onCreateView inflates the layout and binds the fields, then reads the step number and
 * address string from the arguments. It then fills the TextViews in turn: prefix and mask, the
 * dotted-decimal address and mask, their dot-separated binary forms, the bitwise AND of the two,
 * and the base address reported by SubnetUtils. onDestroyView releases the bindings made in
 * onCreateView, and the onAttach overloads record the host context.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

public class BaseAddressCalculationStepFragment extends Fragment {
    static {
        // Runs once when the class loads and sets a process-wide flag that lets AppCompat inflate
        // vector drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private final static String _DEBUG_TAG = BaseAddressCalculationStepFragment.class.getSimpleName();
    private Context context;

    /**
     * Bundle keys come from string resources at bind time, so they hold values only after
     * ButterKnife.bind runs, and the arguments must be filled using the same resources.
     */
    @BindString(R.string.tutorial_current_step_key)
    String CURRENT_STEP_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_address_key)
    String SUBNET_ADDRESS_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_info_beans_key)
    String SUBNET_INFO_BEANS_KEY;
    @BindString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key)
    String SORTED_SUBNET_HOLDERS_KEY;
    @BindString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key)
    String UNSORTED_SUBNET_HOLDERS_KEY;

    // These values are later used in onCreateView
    @BindString(R.string.tutorial_step)
    String tutorialStepText;
    /**
     * Passed with the step number into String.format over tutorialStepText, so that resource must
     * hold two placeholders in that order.
     */
    @BindString(R.string.tutorial_vlsm_step_3_brief)
    String stepBriefText;

    @BindView(R.id.tv_tutorial_step)
    TextView mCurrentStepTextView;
    @BindView(R.id.tv_network_prefix)
    TextView mNetworkPrefix;
    @BindView(R.id.tv_network_mask)
    TextView mNetworkMask;
    @BindView(R.id.tv_network_address_before_binary)
    TextView mNetworkAddressBeforeBinary;
    @BindView(R.id.tv_network_address_binary)
    TextView mNetworkAddressBinary;
    @BindView(R.id.tv_network_mask_before_binary)
    TextView mNetworkMaskBeforeBinary;
    @BindView(R.id.tv_network_mask_binary)
    TextView mNetworkMaskBinary;
    @BindView(R.id.tv_network_address_and)
    TextView mNetworkAddressAnding;
    @BindView(R.id.tv_network_mask_and)
    TextView mNetworkMaskAnding;
    @BindView(R.id.tv_network_and_result)
    TextView mNetworkAndingResult;
    @BindView(R.id.tv_network_base)
    TextView mNetworkCalculatedBase;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vlsm_tutorial_base_addr_calc_step, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = this.getArguments();
        // getArguments must be non-null; a missing int key reads as 0 and a missing address
        // reaches SubnetUtils as null.
        int currentStep = bundle.getInt(CURRENT_STEP_KEY);
        String networkAddress = bundle.getString(SUBNET_ADDRESS_KEY);

        mCurrentStepTextView.setText(String.format(tutorialStepText, currentStep, stepBriefText));

        // The address string is parsed once here, and every value shown below comes from its
        // getInfo() view.
        SubnetUtils subnetUtils = new SubnetUtils(networkAddress);
        mNetworkPrefix.setText(subnetUtils.getInfo().getCidrPrefixString());
        mNetworkMask.setText(subnetUtils.getInfo().getNetmask());

        mNetworkAddressBeforeBinary.setText(subnetUtils.getInfo().getAddress());
        mNetworkMaskBeforeBinary.setText(subnetUtils.getInfo().getNetmask());

        // Each octet is shown as an 8 digit binary number, zero padded
        int addressIp = subnetUtils.getInfo().asInteger(subnetUtils.getInfo().getAddress());
        int[] ipOctets = subnetUtils.getInfo().asIntegerArray(addressIp);
        StringBuilder binaryAddress = new StringBuilder();
        for (int ipOctet : ipOctets) {
            // Integer.toBinaryString drops leading zeros, so the digits are right-aligned in a
            // width of 8 and the padding spaces turned into zeros: 10 gives 1010, then '    1010',
            // then 00001010.
            binaryAddress.append(String.format("%8s", Integer.toBinaryString(ipOctet)).replace(' ', '0'));
            binaryAddress.append(".");
        }
        // Removes the dot appended after the last octet.
        binaryAddress.deleteCharAt(binaryAddress.length() - 1);
        mNetworkAddressBinary.setText(binaryAddress.toString());

        int maskIp = subnetUtils.getInfo().asInteger(subnetUtils.getInfo().getNetmask());
        int[] maskOctets = subnetUtils.getInfo().asIntegerArray(maskIp);
        StringBuilder binaryMask = new StringBuilder();
        for (int mask : maskOctets) {
            binaryMask.append(String.format("%8s", Integer.toBinaryString(mask)).replace(' ', '0'));
            binaryMask.append(".");
        }
        binaryMask.deleteCharAt(binaryMask.length() - 1);
        mNetworkMaskBinary.setText(binaryMask.toString());

        int resultIp = (addressIp & maskIp);
        int[] resultOctets = subnetUtils.getInfo().asIntegerArray(resultIp);
        StringBuilder resultAddress = new StringBuilder();
        for (int octet : resultOctets) {
            resultAddress.append(String.format("%8s", Integer.toBinaryString(octet)).replace(' ', '0'));
            resultAddress.append(".");
        }
        resultAddress.deleteCharAt(resultAddress.length() - 1);
        // The AND rows reuse the binary strings built above, so they read the same as the
        // conversion rows.
        mNetworkAddressAnding.setText(binaryAddress.toString());
        mNetworkMaskAnding.setText(binaryMask.toString());
        mNetworkAndingResult.setText(resultAddress.toString());

        // Taken from SubnetUtils rather than formatted from resultIp.
        mNetworkCalculatedBase.setText(subnetUtils.getInfo().getNetworkAddress());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no reference to the destroyed view
        // hierarchy; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Both onAttach overloads store the host, so context is set whichever one the platform calls.
     */
    @SuppressWarnings("deprecation")
    @Override
    // Deprecated in API 23
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
