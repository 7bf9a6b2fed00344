package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.summarization;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization.RouteSummarizationInputFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization.RouteSummarizationOutputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationCalculatorSubmitResult;

import org.parceler.Parcels;

/**
 * Activity that hosts the route summarization input and output fragments
 */
public class RouteSummarizationActivity extends AppCompatActivity {


    /**
     * Bound by ButterKnife in onCreate. The field must stay non-private so the generated binding
     * can assign it.
     */
    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    private RouteSummarizationInputFragment mInputFragment;
    private static final String _DEBUG_TAG = RouteSummarizationActivity.class.getSimpleName();

    static {
        // Allow vector drawables to be loaded from resources on pre-Lollipop devices
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public RouteSummarizationActivity() {
        // The input fragment is created with the activity so onOptionsItemSelected can ask it for
        // its result bundle.
        mInputFragment = new RouteSummarizationInputFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the toolbar up in it.
        setContentView(R.layout.activity_fragment_toolbar_container);

        ButterKnife.bind(this);

        // Set up the supportActionBar
        setSupportActionBar(mToolbar);
        // Set the support toolbar (to enable animations and styling of action bar (activity) through
        // the actual toolbar item
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar only returns the toolbar because setSupportActionBar ran first.
        assert getSupportActionBar() != null;
        // Add functionality
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        // add listener
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Adds the input fragment only on first creation. After a configuration change the
        // fragment manager restores the one already in the container, and adding again would stack
        // a second copy, so the restored one, shown or on the back stack, is asked for the result.
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mInputFragment, "input");
            fragmentTransaction.commit();
        } else {
            mInputFragment = (RouteSummarizationInputFragment) getFragmentManager().findFragmentByTag("input");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calculate) {
            // Fetch fragment bundle info and push it forward
            RouteSummarizationCalculatorSubmitResult resultBundle = mInputFragment.getResultBundle();
            Bundle bundle = new Bundle();
            // Parceler wraps the result so it can travel in the fragment arguments under the
            // "items" key.
            bundle.putParcelable("items", Parcels.wrap(resultBundle));
            Fragment outputFragment = new RouteSummarizationOutputFragment();
            outputFragment.setArguments(bundle);
            // The back stack entry lets Back return from the output fragment to the input
            // fragment.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content_container, outputFragment)
                    .addToBackStack("tag")
                    .commit();
        }
        return false;
    }
}
