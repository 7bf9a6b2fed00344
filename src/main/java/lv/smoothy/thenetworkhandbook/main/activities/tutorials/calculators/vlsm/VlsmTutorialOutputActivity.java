/*
 * Shows the VLSM tutorial as a sequence of pages with back and next buttons and a step progress
 * bar. onCreate reads the address and three lists from the intent extras under the resource keys
 * the input activity wrote, and passes them to VlsmTutorialFragmentPagerAdapter, which decides the
 * pages. updateStepperNavigation keeps the progress bar and button enabled states in line with the
 * pager's current page. It runs once at startup and again on each scroll callback, including
 * scrolls caused by the two button handlers.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.viewpager.VlsmTutorialFragmentPagerAdapter;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

/**
 * Activity that displays the VLSM tutorial result and guides the user step-by-step.
 */

public class VlsmTutorialOutputActivity extends AppCompatActivity {

    private static final String _DEBUG_TAG = VlsmTutorialOutputActivity.class.getSimpleName();

    /**
     * Used with ButterKnife.apply to set a view's enabled state; the index argument is ignored
     * because each call here passes a single view.
     */
    static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            view.setEnabled(value);
        }
    };

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lt_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_back)
    Button mBackButton;
    @BindView(R.id.btn_next)
    Button mNextButton;
    @BindView(R.id.pb_steps)
    ProgressBar mTutorialStepsProgressBar;

    /**
     * Must resolve to the same strings VlsmTutorialInputActivity used to put the extras.
     */
    @BindString(R.string.vlsm_tutorial_subnet_address_key)
    String SUBNET_ADDRESS_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_info_beans_key)
    String SUBNET_INFO_BEANS_KEY;
    @BindString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key)
    String SORTED_SUBNET_HOLDERS_KEY;
    @BindString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key)
    String UNSORTED_SUBNET_HOLDERS_KEY;

    private VlsmTutorialFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_vlsm_output);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Expects the activity to be started with the extras bundle built by
        // VlsmTutorialInputActivity.
        Bundle bundle = getIntent().getExtras();

        String subnetAddress = bundle.getString(SUBNET_ADDRESS_KEY);

        ArrayList<SubnetInfoBean> subnetInfoBeanList =
                bundle.getParcelableArrayList(SUBNET_INFO_BEANS_KEY);

        ArrayList<SubnetHolder> unsortedSubnetHolderList =
                bundle.getParcelableArrayList(UNSORTED_SUBNET_HOLDERS_KEY);

        ArrayList<SubnetHolder> sortedSubnetHolderList =
                bundle.getParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY);

        // The adapter receives all tutorial data; its getCount also sizes the progress bar and
        // bounds the next button.
        fragmentPagerAdapter = new VlsmTutorialFragmentPagerAdapter(
                getFragmentManager(),
                this,
                subnetAddress,
                subnetInfoBeanList,
                unsortedSubnetHolderList,
                sortedSubnetHolderList
        );

        mViewPager.setAdapter(fragmentPagerAdapter);

        // onPageScrolled fires during swipes and after setCurrentItem calls, so the stepper state
        // follows every page change.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateStepperNavigation();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Max equals the page count so progress shows one-based steps: with 5 pages, index 0 shows
        // 1 of 5 and index 4 shows 5 of 5.
        mTutorialStepsProgressBar.setMax(fragmentPagerAdapter.getCount());

        // Sets the initial state before any scroll event, disabling back on the first page.
        updateStepperNavigation();
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonPressed() {
        // Passing false jumps without smooth scrolling; the back button is disabled on page 0, so
        // this is not reached from the first page.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
    }

    @OnClick(R.id.btn_next)
    public void onNextButtonPressed() {
        // The next button is disabled on the last page, so the index does not run past getCount()
        // - 1.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
    }

    private void updateStepperNavigation() {
        mTutorialStepsProgressBar.setProgress(mViewPager.getCurrentItem() + 1);

        // With a single page, both checks match index 0, so back and next are both disabled.
        if (mViewPager.getCurrentItem() == 0) {
            ButterKnife.apply(mBackButton, ENABLED, false);
        } else {
            ButterKnife.apply(mBackButton, ENABLED, true);
        }

        if (mViewPager.getCurrentItem() == fragmentPagerAdapter.getCount() - 1) {
            ButterKnife.apply(mNextButton, ENABLED, false);
        } else {
            ButterKnife.apply(mNextButton, ENABLED, true);
        }
    }
}
