/*
 * Renders one per-subnet step of a VLSM tutorial. onCreateView binds views and strings, then reads
 * the step number and two lists from the fragment arguments. It picks the entry at index
 * currentStep - SIZE_OFFSET from both lists and shows the prefix calculation plus the subnet's
 * base address, broadcast address and range. The host context stored by onAttach supplies the
 * description strings. onDestroyView releases the bindings.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

/**
 * A fragment with different steps of VLSM calculations.
 */
public class SubnetCalculationStepFragment extends Fragment {

    /**
     * Maps step numbers to list indices: step 4 reads index 0 and step 5 reads index 1. A step
     * below 4, or at or beyond 4 plus the list size, throws IndexOutOfBoundsException.
     */
    private static final int SIZE_OFFSET = 4;
    private static final String _DEBUG_TAG = SubnetCalculationStepFragment.class.getSimpleName();
    /**
     * Created in onCreateView and consumed in onDestroyView.
     */
    private Unbinder unbinder;

    static {
        // Runs once when the class loads. It enables vector drawables loaded from resources for
        // the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindString(R.string.tutorial_current_step_key)
    String CURRENT_STEP_KEY;

    @BindString(R.string.vlsm_tutorial_subnet_address_key)
    String SUBNET_ADDRESS_KEY;

    @BindString(R.string.vlsm_tutorial_subnet_info_beans_key)
    String SUBNET_INFO_BEANS_KEY;

    @BindString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key)
    String SORTED_SUBNET_HOLDERS_KEY;

    @BindView(R.id.tv_tutorial_step)
    TextView mCurrentStepTextView;

    @BindView(R.id.tv_calc_netw_prefix)
    TextView mCalculateNetworkPrefix;

    @BindView(R.id.tv_netw_base_addr_descr)
    TextView mSubnetBaseAddressDescr;

    @BindView(R.id.tv_network_base)
    TextView mSubnetBaseAddress;

    @BindView(R.id.tv_network_broadcast)
    TextView mSubnetBroadcastAddress;

    @BindView(R.id.tv_network_range)
    TextView mSubnetRange;

    @BindString(R.string.tutorial_step)
    String tutorialStepText;

    @BindString(R.string.tutorial_vlsm_step_4_brief)
    String stepBriefText;

    @BindString(R.string.tutorial_vlsm_step_4_1_ctx)
    String mStep_4_1_Ctx;

    /**
     * Assigned by whichever onAttach overload the platform calls. onCreateView needs it, which is
     * fine because the fragment lifecycle attaches the fragment before creating its view.
     */
    private Context context;

    public SubnetCalculationStepFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_vlsm_tutorial_subnet_calc_step, container, false);

        // Must come before the argument reads below, because the bundle key fields are filled by
        // this bind.
        unbinder = ButterKnife.bind(this, rootView);

        int currentStep;

        Bundle bundle = getArguments();
        // Arguments must be set before the fragment is shown. If the key is absent, getInt returns
        // 0, which gives a negative index.
        currentStep = bundle.getInt(CURRENT_STEP_KEY);

        // The two lists are read at the same index, so they must be parallel: entry i in each list
        // describes the same subnet.
        ArrayList<SubnetHolder> sortedList = bundle.getParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY);
        ArrayList<SubnetInfoBean> subnetInfoBeans = bundle.getParcelableArrayList(SUBNET_INFO_BEANS_KEY);

        SubnetHolder subnetHolder = sortedList.get(currentStep - SIZE_OFFSET);

        SubnetUtils subnetUtils = new SubnetUtils(subnetInfoBeans.get(currentStep - SIZE_OFFSET).getAddress());

        // Rounds the requested size up to a power of two. For size 50, log2 ceiling gives 6, so
        // the result is 64. Size 64 stays 64. A size of 0 or less makes log2 throw, and an
        // exponent of 31 or more overflows checkedPow.
        int twoPower = IntMath.checkedPow(2, LongMath.log2(subnetHolder.getSubnetSize(), RoundingMode.CEILING));

        // Recovers the exponent from the power, for example 64 gives 6. Because twoPower is exact,
        // the rounding mode does not change the result.
        int subnetSuffix = IntMath.log2(twoPower, RoundingMode.CEILING);

        // Throws NumberFormatException if the prefix string is not a plain integer.
        int parentPrefix = Integer.parseInt(subnetUtils.getInfo().getCidrPrefixString());

        // The subnet name fills the brief, and the step header then combines the step number with
        // that brief.
        String stepBriefExpl = String.format(stepBriefText, sortedList.get(currentStep - SIZE_OFFSET).getSubnetName());

        mCurrentStepTextView.setText(String.format(tutorialStepText, currentStep, stepBriefExpl));

        // The three values are formatted in order (power, exponent, parent prefix), for example
        // 64, 6, 26. Html.fromHtml then renders any markup in the result.
        mCalculateNetworkPrefix.setText(Html.fromHtml(String.format(mStep_4_1_Ctx, twoPower, subnetSuffix, parentPrefix)));

        // Index 0 is the first subnet in sorted order and gets its own base-address description.
        // Every later subnet shares the second text.
        if(currentStep - SIZE_OFFSET == 0){
            mSubnetBaseAddressDescr.setText(context.getResources().getString(R.string.tutorial_vlsm_step_4_2_1_descr));
        } else {
            mSubnetBaseAddressDescr.setText(context.getResources().getString(R.string.tutorial_vlsm_step_4_2_2_descr));
        }

        // This is the same bean whose address built subnetUtils above.
        SubnetInfoBean subnetInfoBean = subnetInfoBeans.get(currentStep - SIZE_OFFSET);

        mSubnetBaseAddress.setText(subnetInfoBean.getAddress());
        mSubnetBroadcastAddress.setText(subnetInfoBean.getBroadcast());
        mSubnetRange.setText(subnetInfoBean.getRange());

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This path serves platforms that only call the Activity overload. On newer platforms both
        // overloads may run, and both store the same host.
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

        // Unbinding
        unbinder.unbind();
    }
}
