/*
 * Builds the pages of the VLSM tutorial: three fixed opening steps, followed by one
 * subnet-calculation page for each entry in the subnet info list. Five bundle keys are looked up
 * from string resources in the constructor. Every page, whatever its type, receives the same full
 * argument set: its 1-based step number, the subnet address, the info list, and the unsorted and
 * sorted holder lists. Fragments are created fresh on each getItem call, and the adapter keeps
 * only references to the caller's lists.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps.BaseAddressCalculationStepFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps.SortHostsStepFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps.SpaceCalculationStepFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps.SubnetCalculationStepFragment;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

public class VlsmTutorialFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String _DEBUG_TAG = VlsmTutorialFragmentPagerAdapter.class.getSimpleName();

    /**
     * The keys are resolved once from resources so that the adapter and the step fragments agree
     * on the argument names.
     */
    private final String CURRENT_STEP_KEY;
    private final String SUBNET_ADDRESS_KEY;
    private final String SUBNET_INFO_BEANS_KEY;
    private final String SORTED_SUBNET_HOLDERS_KEY;
    private final String UNSORTED_SUBNET_HOLDERS_KEY;

    /**
     * The lists are held by reference, and getCount reads this list's size on every call, so the
     * caller's later changes affect both the page count and the arguments of pages built
     * afterwards.
     */
    private ArrayList<SubnetInfoBean> mSubnetInfoBeanList;
    private ArrayList<SubnetHolder> mUnsortedSubnetHolderList;
    private ArrayList<SubnetHolder> mSortedSubnetHolderList;
    private String mSubnetAddress;

    public VlsmTutorialFragmentPagerAdapter(FragmentManager fm, Context context, String subnetAddress, ArrayList<SubnetInfoBean> subnetInfoBeanList, ArrayList<SubnetHolder> unsortedSubnetHolderList, ArrayList<SubnetHolder> sortedSubnetHolderList) {
        super(fm);
        CURRENT_STEP_KEY = context.getResources().getString(R.string.tutorial_current_step_key);
        SUBNET_ADDRESS_KEY = context.getResources().getString(R.string.vlsm_tutorial_subnet_address_key);
        SUBNET_INFO_BEANS_KEY = context.getResources().getString(R.string.vlsm_tutorial_subnet_info_beans_key);
        SORTED_SUBNET_HOLDERS_KEY = context.getResources().getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
        UNSORTED_SUBNET_HOLDERS_KEY = context.getResources().getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);

        mSubnetAddress = subnetAddress;
        mSubnetInfoBeanList = subnetInfoBeanList;
        mUnsortedSubnetHolderList = unsortedSubnetHolderList;
        mSortedSubnetHolderList = sortedSubnetHolderList;
    }

    @Override
    public Fragment getItem(int position) {
        return produceTutorialStepFragment(position);
    }

    @Override
    public int getCount() {
        int firstSteps = 3;
        int subnetCount = mSubnetInfoBeanList.size();

        // For example, with 4 subnets the count is 7: positions 0 to 2 are the fixed steps and
        // positions 3 to 6 are subnet pages.
        return firstSteps + subnetCount ;
    }

    private Fragment produceTutorialStepFragment(int currentStep){
        Fragment fragment;

        switch (currentStep){
            case 0:
                fragment = new SortHostsStepFragment();
                break;
            case 1:
                fragment = new SpaceCalculationStepFragment();
                break;
            case 2:
                fragment = new BaseAddressCalculationStepFragment();
                break;
            // Every position from 3 upward uses the same fragment class, so the subnet pages
            // differ only in the step number in their arguments; position 4, for example, is
            // stored as step 5.
            default:
                fragment = new SubnetCalculationStepFragment();
                break;
        }

        Bundle bundle = new Bundle();
            bundle.putInt(CURRENT_STEP_KEY, currentStep + 1);
            bundle.putString(SUBNET_ADDRESS_KEY, mSubnetAddress);
            // The same three lists go into every page's arguments, whatever the step type.
            bundle.putParcelableArrayList(SUBNET_INFO_BEANS_KEY, mSubnetInfoBeanList);
            bundle.putParcelableArrayList(UNSORTED_SUBNET_HOLDERS_KEY, mUnsortedSubnetHolderList);
            bundle.putParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY, mSortedSubnetHolderList);

        fragment.setArguments(bundle);
        return fragment;
    }
}
