package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.vlsm;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.viewpager.VlsmCalculatorFragmentPagerAdapter;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;
import lv.smoothy.thenetworkhandbook.main.ui.SlidingTabLayout;

/**
 * Shows one tab per subnet handed over by VlsmCalculatorInputActivity.
 */
public class VlsmCalculatorOutputActivity extends AppCompatActivity {

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lt_pager)
    ViewPager mViewPager;
    @BindView(R.id.lt_tabs)
    SlidingTabLayout mSlidingTabLayout;
    /**
     * Must resolve to the same key the input activity used when filling the extras.
     */
    @BindString(R.string.vlsm_tool_subnets_key)
    String TOOL_SUBNETS_KEY;

    public VlsmCalculatorFragmentPagerAdapter mVlsmCalculatorFragmentPagerAdapter;
    CharSequence[] mTabTitles;
    private static final String _DEBUG_TAG = VlsmCalculatorOutputActivity.class.getSimpleName();

    static {
        // Allow vector drawables to be loaded from resources on pre-Lollipop devices
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must hold the toolbar, pager and tabs, because ButterKnife.bind looks all
        // three up in it.
        setContentView(R.layout.activity_toolbar_sliders_single_fragment_holder);

        ButterKnife.bind(this);

        // Set up the supportActionBar
        setSupportActionBar(mToolbar);
        // Set the support toolbar (to enable animations and styling of action bar (activity) through
        // the actual toolbar item
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        assert getSupportActionBar() != null;
        // Add functionality
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);

        // add listener
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Expects the extras to hold the subnet list under TOOL_SUBNETS_KEY. Each entry's name
        // becomes a tab title, so three subnets give three tabs and an empty list gives none.
        Bundle bundle = getIntent().getExtras();
        ArrayList<SubnetInfoBean> subnetInfoBeanList = bundle.getParcelableArrayList(TOOL_SUBNETS_KEY);
        // Use the subnet names as tab titles
        mTabTitles = new CharSequence[subnetInfoBeanList.size()];
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabTitles[i] = subnetInfoBeanList.get(i).getName();
        }
        // how many tabs do we already have?
        int tabsAmount = mTabTitles.length;

        // Assigning ViewPager View and setting the adapter
        mVlsmCalculatorFragmentPagerAdapter = new VlsmCalculatorFragmentPagerAdapter(
                getFragmentManager(), subnetInfoBeanList ,mTabTitles, tabsAmount);

        // The adapter is set before the tab layout is attached to the pager at the end of
        // onCreate.
        mViewPager.setAdapter(mVlsmCalculatorFragmentPagerAdapter);

        // Assigning the Sliding Tab Layout View
        mSlidingTabLayout.setDistributeEvenly(false);
        // Setting custom tab indicator color
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Every tab position gets the same white indicator.
                return getResources().getColor(android.R.color.white);
            }

        });
        // Setting the ViewPager For the SlidingTabsLayout
        mSlidingTabLayout.setViewPager(mViewPager);

    }
}
