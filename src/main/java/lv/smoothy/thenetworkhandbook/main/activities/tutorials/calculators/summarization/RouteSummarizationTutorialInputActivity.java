/*
 * Collects route summarization tutorial input in a RouteSummarizationTutorialInputFragment and
 * hands the result to the output screen. onCreate sets up the toolbar and either adds the fragment
 * built in the constructor or, after recreation, points mInputFragment at the fragment that was
 * restored. When the action_calculate menu item is selected, the fragment supplies a
 * RouteSummarizationTutorialSubmitResult. If it is not null, startOutputActivity wraps it with
 * Parceler under a key read from a string resource and starts
 * RouteSummarizationTutorialOutputActivity.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.RouteSummarizationTutorialInputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;

import org.parceler.Parcels;

public class RouteSummarizationTutorialInputActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = RouteSummarizationTutorialInputActivity.class.getSimpleName();
    
    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    /**
     * Filled from the same string resource that the output activity reads, so the sender and
     * receiver use one key for the extras.
     */
    @BindString(R.string.summarization_tutorial_address_holders_key)
    String SUMMARIZATION_ADDRESSES_KEY;

    private RouteSummarizationTutorialInputFragment mInputFragment;

    /**
     * The fragment built here is the one used on first creation; after recreation onCreate
     * replaces the reference with the restored fragment.
     */
    public RouteSummarizationTutorialInputActivity() {
        mInputFragment = new RouteSummarizationTutorialInputFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Apply fragment
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            // Added only when the container is empty; after recreation the restored fragment stays
            // and the field points at it.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mInputFragment);
            fragmentTransaction.commit();
        } else {
            // Re-points the field at the fragment the framework restored. Without this,
            // getResultBundle would query the fresh, never-attached instance from the constructor
            // instead of the one holding the user's input.
            mInputFragment = (RouteSummarizationTutorialInputFragment) getFragmentManager().findFragmentById(R.id.fragment_content_container);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the calculate item is acted on; any other item, including ones handled elsewhere,
        // falls through unchanged.
        if (item.getItemId() == R.id.action_calculate) {
            RouteSummarizationTutorialSubmitResult resultBundle = mInputFragment.getResultBundle();
            this.startOutputActivity(resultBundle);
        }
        // Returns false for every item, even a handled one, so the framework goes on to offer the
        // item to fragments' onOptionsItemSelected.
        return false;
    }

    private void startOutputActivity(RouteSummarizationTutorialSubmitResult resultBundle) {
        // A null result starts nothing, so pressing calculate leaves the user on this screen.
        if (resultBundle != null) {
            Intent intent = new Intent(this, RouteSummarizationTutorialOutputActivity.class);
            Bundle bundle = new Bundle();
            // Parcels.wrap turns the plain result object into a Parcelable for the Bundle; the
            // output activity unwraps it with Parcels.unwrap under the same key.
            bundle.putParcelable(SUMMARIZATION_ADDRESSES_KEY, Parcels.wrap(resultBundle));
            intent.putExtras(bundle);
            this.startActivity(intent);
        }
    }
}
