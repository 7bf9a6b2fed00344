/*
 * Shows the route summarization tutorial result as a sequence of pages with Back and Next buttons
 * and a step progress bar. onCreate reads the submit result wrapped in the intent extras and
 * passes it to a SummarizationTutorialFragmentPagerAdapter that supplies the pages.
 * updateStepperNavigation keeps the progress bar and button states in step with the current page.
 * It runs once at the end of onCreate and again on each onPageScrolled callback, and the button
 * handlers move the pager by one page.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization;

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

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.viewpager.SummarizationTutorialFragmentPagerAdapter;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;

import org.parceler.Parcels;

public class RouteSummarizationTutorialOutputActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = RouteSummarizationTutorialOutputActivity.class.getSimpleName();
    /**
     * Setter used with ButterKnife.apply to set the enabled state of a view from a Boolean.
     */
    static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override public void set(View view, Boolean value, int index) {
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
     * Read from the same string resource that the input activity uses when it puts the result into
     * the extras.
     */
    @BindString(R.string.summarization_tutorial_address_holders_key)
    String SUMMARIZATION_ADDRESSES_KEY;

    private SummarizationTutorialFragmentPagerAdapter fragmentPagerAdapter;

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

        // Expects the extras built by RouteSummarizationTutorialInputActivity.startOutputActivity,
        // which hold the Parceler-wrapped result under SUMMARIZATION_ADDRESSES_KEY.
        Bundle bundle = getIntent().getExtras();
        RouteSummarizationTutorialSubmitResult submitResult = Parcels.unwrap(bundle.getParcelable(SUMMARIZATION_ADDRESSES_KEY));
        // The adapter receives the platform FragmentManager, this activity and the unwrapped
        // result, and it decides the page count used by the progress bar and button logic below.
        fragmentPagerAdapter = new SummarizationTutorialFragmentPagerAdapter(getFragmentManager(), this, submitResult);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback, so the progress and button states follow the
                // current item after swipes and after the jumps made by the Back and Next buttons.
                updateStepperNavigation();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Max equals the page count, so currentItem + 1 fills the bar on the last page; with 4
        // pages, page 0 shows 1 of 4 and page 3 shows 4 of 4.
        mTutorialStepsProgressBar.setMax(fragmentPagerAdapter.getCount());
        // Sets the initial state before any scroll callback has happened, so Back starts disabled
        // on page 0.
        updateStepperNavigation();
    }

    @OnClick(R.id.btn_back) public void onBackButtonPressed() {
        // Back is disabled on page 0, and ViewPager also clamps an index below zero to the first
        // page.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
    }

    @OnClick(R.id.btn_next) public void onNextButtonPressed() {
        // Next is disabled on the last page, and ViewPager clamps an index past the end to the
        // last page.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
    }

    private void updateStepperNavigation() {
        // Adds 1 to turn the zero-based page index into a step count that matches the max set in
        // onCreate.
        mTutorialStepsProgressBar.setProgress(mViewPager.getCurrentItem() + 1 );
        if (mViewPager.getCurrentItem() == 0) {
            ButterKnife.apply(mBackButton, ENABLED, false);
        } else {
            ButterKnife.apply(mBackButton, ENABLED, true);
        }

        // With a single page, index 0 equals count - 1, so both Back and Next end up disabled.
        if (mViewPager.getCurrentItem() == fragmentPagerAdapter.getCount() - 1  ) {
            ButterKnife.apply(mNextButton, ENABLED, false);
        } else {
            ButterKnife.apply(mNextButton, ENABLED, true);
        }
    }

}
