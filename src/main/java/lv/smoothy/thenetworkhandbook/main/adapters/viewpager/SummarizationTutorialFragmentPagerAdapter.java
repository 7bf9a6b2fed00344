/*
 * Supplies a view pager with the three pages of the route-summarization tutorial, creating a new
 * step fragment each time a page is requested. The constructor looks up two bundle keys from
 * string resources once and keeps the submitted result. Every fragment produced gets the same
 * result, wrapped by Parceler, plus its 1-based step number under those keys. The step fragments
 * can therefore read their data back only through the same resource keys.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps.CalculateMatchingBitsStepFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps.ConvertToBinaryStepFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps.SummaryAddressStepFragment;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;

import org.parceler.Parcels;

public class SummarizationTutorialFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String _DEBUG_TAG = SummarizationTutorialFragmentPagerAdapter.class.getSimpleName();

    /**
     * Both keys are resolved in the constructor, so they cost no resource lookup per page and
     * match the strings the step fragments use.
     */
    private final String CURRENT_STEP_KEY;
    private final String SUMMARIZATION_ITEM_KEY;

    private final RouteSummarizationTutorialSubmitResult tutorialSubmitResult;

    public SummarizationTutorialFragmentPagerAdapter(FragmentManager fm, Context context, RouteSummarizationTutorialSubmitResult tutorialSubmitResult) {
        super(fm);
        this.CURRENT_STEP_KEY = context.getResources().getString(R.string.tutorial_current_step_key);
        this.SUMMARIZATION_ITEM_KEY = context.getResources().getString(R.string.summarization_tutorial_address_holders_key);
        this.tutorialSubmitResult = tutorialSubmitResult;
    }

    @Override
    public Fragment getItem(int position) {
        return produceTutorialStepFragment(position);
    }

    @Override
    public int getCount() {
        // The count must stay in step with the switch in produceTutorialStepFragment, which
        // handles positions 0 to 2 only and has no default branch.
        return 3; // 3 steps of route summarization tutorial
    }

    private Fragment produceTutorialStepFragment(int currentStep){
        Fragment fragment = null;

        switch (currentStep){
            case 0:
                fragment = new ConvertToBinaryStepFragment();
                break;
            case 1:
                fragment = new CalculateMatchingBitsStepFragment();
                break;
            case 2:
                fragment = new SummaryAddressStepFragment();
                break;
        }

        Bundle bundle = new Bundle();
            // The stored step is shown 1-based, so position 0 is stored as step 1 and position 2
            // as step 3.
            bundle.putInt(CURRENT_STEP_KEY, currentStep + 1);
            // Parcels.wrap makes the plain result object Parcelable so it fits into a Bundle, and
            // it is wrapped again for each page.
            bundle.putParcelable(SUMMARIZATION_ITEM_KEY, Parcels.wrap(tutorialSubmitResult));

        fragment.setArguments(bundle);
        return fragment;
    }
}
