/*
 * Feeds a tabbed view pager with one VLSM output fragment per subnet, passing each its
 * SubnetInfoBean as an argument. Fragments are created lazily on first request and cached in an
 * array sized to the subnet list, so repeated getItem calls for a position return the same
 * instance. Tab titles and the tab count come from the caller and are indexed by the same
 * positions as the subnets.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm.VlsmCalculatorOutputFragment;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

public class VlsmCalculatorFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String _DEBUG_TAG = VlsmCalculatorFragmentPagerAdapter.class.getSimpleName();

    private ArrayList<SubnetInfoBean> mSubnetInfoBeanArrayList;
    /**
     * The length is fixed to the subnet list size at construction, so every position the pager
     * asks for must fall below that size.
     */
    private Fragment[] mFragmentArray;

    private CharSequence titles[];
    private int numbOfTabs;


    public VlsmCalculatorFragmentPagerAdapter(FragmentManager fm, ArrayList<SubnetInfoBean> subnetInfoBeanArrayList, CharSequence[] titles, int numbOfTabs) {
        super(fm);
        this.mSubnetInfoBeanArrayList = subnetInfoBeanArrayList;
        mFragmentArray = new Fragment[subnetInfoBeanArrayList.size()];
        this.titles = titles;
        this.numbOfTabs = numbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if(mFragmentArray[position] == null) { // check, if requested position is already initiated
            Fragment f = new VlsmCalculatorOutputFragment();

            Bundle bundle = new Bundle();
            // The subnet at the page's own position becomes that fragment's only argument.
            bundle.putParcelable("subnet_info", mSubnetInfoBeanArrayList.get(position));
            f.setArguments(bundle);

            mFragmentArray[position] = f; // if requested position is not initiated yet, initialize it and cache in fragmentArray
        }

        return mFragmentArray[position];
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // This method return the number of tabs for the tabs Strip

    @Override
    public int getCount() {
        // The count comes from the constructor argument rather than from the list, so titles and
        // the fragment array must hold at least this many entries.
        return numbOfTabs;
    }


}
