/*
 * Shows the VLSM tutorial step that checks whether a network is large enough for all its subnets.
 * onCreateView reads the step number, the network address string and the sorted SubnetHolder list
 * from the arguments. It computes the network's size as 2 to the power of (32 - prefix) and rounds
 * each subnet size up to a power of two. It lists both columns, sums the rounded sizes into an
 * equation, and shows the network size against that sum. The host context from onAttach is used to
 * create the per-subnet views, and onDestroyView releases the bindings.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.math.IntMath;
import com.google.common.math.LongMath;

import java.math.RoundingMode;
import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

public class SpaceCalculationStepFragment extends Fragment {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private final static String _DEBUG_TAG = SpaceCalculationStepFragment.class.getSimpleName();

    /**
     * Together these give 2^(32 - prefix), the number of addresses in an IPv4 block with that
     * prefix.
     */
    private static final int BIN_BASE = 2;
    private static final int MAX_PREFIX_LENGTH = 32;

    private Context context;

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

    @BindString(R.string.tutorial_vlsm_step_2_brief)
    String stepBriefText;

    @BindView(R.id.tv_tutorial_step)
    TextView mCurrentStepTextView;
    @BindView(R.id.tv_network_address)
    TextView mNetworkAddress;
    @BindView(R.id.tv_network_prefix)
    TextView mNetworkPrefix;
    @BindView(R.id.tv_allocated_space)
    TextView mAllocatedSpace;
    @BindView(R.id.lt_original)
    LinearLayout mOriginalSizes;
    @BindView(R.id.lt_powers_of_2)
    LinearLayout mPowersOfTwo;
    @BindView(R.id.tv_allocated_space_total)
    TextView mAllocatedSpaceTotal;
    @BindView(R.id.tv_allocated_space_check)
    TextView mAllocatedSpaceCheck;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vlsm_tutorial_space_calc_step, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = this.getArguments();
        int currentStep = bundle.getInt(CURRENT_STEP_KEY);
        String networkAddress = bundle.getString(SUBNET_ADDRESS_KEY);
        ArrayList<SubnetHolder> sortedList = bundle.getParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY);

        mCurrentStepTextView.setText(String.format(tutorialStepText, currentStep, stepBriefText));

        // Parsed once by SubnetUtils, but only its prefix is used; the address row shows the
        // string exactly as passed in.
        SubnetUtils majorInfo = new SubnetUtils(networkAddress);
        mNetworkAddress.setText(networkAddress);
        mNetworkPrefix.setText(majorInfo.getInfo().getCidrPrefixString());

        // The prefix string is parsed back to an int; a prefix of 24 gives difference 8 and result
        // 2^8 = 256.
        int networkPrefix = Integer.parseInt(majorInfo.getInfo().getCidrPrefixString());
        int difference = MAX_PREFIX_LENGTH - networkPrefix;
        int result = IntMath.pow(BIN_BASE, difference);

        // Html.fromHtml(String) is deprecated from API 24 (N), so newer platforms use the overload
        // that takes a mode flag; both branches render the sup exponents.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mAllocatedSpace.setText(Html.fromHtml("2<sup>(32 - prefix)</sup> = 2<sup>(32 - " + networkPrefix + ")</sup> = 2<sup>" + difference + "</sup> = " + result, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mAllocatedSpace.setText(Html.fromHtml("2<sup>(32 - prefix)</sup> = 2<sup>(32 - " + networkPrefix + ")</sup> = 2<sup>" + difference + "</sup> = " + result));
        }

        // Cycles through prepared sorted subnet holder list and calculates the powers of two for hosts.
        StringBuilder sb = new StringBuilder();
        long allocSpaceSum = 0;
        assert sortedList != null;
        // Holders are shown in the order received, so the columns appear sorted only if the caller
        // sorted the list.
        for (SubnetHolder holder : sortedList) {
            TextView original = new TextView(context);
            original.setText(String.valueOf(holder.getSubnetSize()));
            original.setGravity(Gravity.CENTER_HORIZONTAL);
            mOriginalSizes.addView(original);

            // Rounds each size up to a power of two: log2 with CEILING gives the smallest exponent
            // whose power is at least the size, so 50 gives 6 and 64, and 64 stays 64; log2 throws
            // for a size of zero or less, and checkedPow throws on long overflow.
            long allocSpace = LongMath.checkedPow(BIN_BASE, LongMath.log2(holder.getSubnetSize(), RoundingMode.CEILING));
            allocSpaceSum += allocSpace;
            TextView powerOfTwo = new TextView(context);
            powerOfTwo.setGravity(Gravity.CENTER_HORIZONTAL);
            powerOfTwo.setText(String.valueOf(allocSpace));
            mPowersOfTwo.addView(powerOfTwo);
            sb.append(allocSpace).append(" + ");
        }

        // Strips the '+' and trailing space of the last separator before the total is appended, so
        // '64 + 32 + ' becomes '64 + 32 ' and then '64 + 32  = 96'; the list must be non-empty,
        // since deleting from an empty builder throws.
        sb.deleteCharAt(sb.length() - 1);
        sb.deleteCharAt(sb.length() - 1);
        sb.append(" = ").append(allocSpaceSum);


        mAllocatedSpaceTotal.setText(sb.toString());


        // Shows that the network space covers the space allocated for all subnets.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The &ge; entity renders as the greater-or-equal sign; the comparison is written out
            // as text, for example 256 ≥ 96, and is not evaluated.
            mAllocatedSpaceCheck.setText(Html.fromHtml(result + " &ge; " + allocSpaceSum, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mAllocatedSpaceCheck.setText(Html.fromHtml(result + " &ge; " + allocSpaceSum));
        }


        return rootView;
    }

    /**
     * Both overloads store the host, so context is set before onCreateView needs it, whichever
     * overload the platform calls.
     */
    @SuppressWarnings("deprecation") // Deprecated in API 23
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        // Clears the bound views; the per-subnet TextViews added earlier belong to the discarded
        // hierarchy and are rebuilt on the next onCreateView.
        unbinder.unbind();
    }
}
