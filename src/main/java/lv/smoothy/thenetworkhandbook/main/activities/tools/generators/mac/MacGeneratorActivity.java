/*
 * Shows the MAC generator screen, a toolbar with a back arrow above a container holding a
 * MacGeneratorInputOutputFragment. A field initializer creates the fragment at construction time.
 * onCreate inflates the shared layout, binds the toolbar, makes it the action bar with an up arrow
 * and click listener, and adds the fragment only if nothing occupies the container yet.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.generators.mac;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.mac.MacGeneratorInputOutputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class MacGeneratorActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = MacGeneratorActivity.class.getSimpleName();
    /**
     * Runs once when the class loads, enabling compat inflation of vector drawables such as the
     * back-arrow indicator.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    /**
     * Instantiated with every activity instance, but attached only when onCreate finds the
     * container empty.
     */
    private MacGeneratorInputOutputFragment fragment = new MacGeneratorInputOutputFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        // Depends on the layout inflated by setContentView; before this mToolbar is null.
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
            // Only on first creation; after recreation the restored fragment is kept and this new
            // instance is left unused.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
