/*
 * Shows a number converter screen made of a toolbar with a back arrow above a container that holds
 * a NumberConverterFragment. The constructor builds the fragment for each activity instance.
 * onCreate then inflates the shared toolbar-and-container layout, binds and configures the toolbar
 * as the action bar, and adds the fragment only while the container is still empty.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.converters;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.converters.NumberConverterFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class NumberConverterActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = NumberConverterActivity.class.getSimpleName();
    /**
     * Runs once when the class is loaded, before any instance exists, so resource-referenced
     * vector drawables such as the back-arrow indicator set in onCreate can be inflated through
     * the compat path.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    private Fragment mNumberConverterFragment;

    /**
     * Creates the fragment eagerly for every instance, recreations included; whether it is
     * attached is decided later in onCreate.
     */
    public NumberConverterActivity() {
        mNumberConverterFragment = new NumberConverterFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        // Must come after setContentView, because binding looks up lt_toolbar in the inflated
        // layout; until then mToolbar is null.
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
            // Reached only when the container is empty, as on first creation; after a recreation
            // the framework restores the earlier fragment, and adding this one as well would stack
            // two in the same container.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mNumberConverterFragment);
            fragmentTransaction.commit();
        }
    }

}
