/*
 * Shows the IPv4 generator screen, a toolbar with a back arrow above a container holding an
 * IPv4GeneratorInputOutputFragment. The fragment is created by a field initializer when the
 * activity is constructed. onCreate inflates the shared layout, binds the toolbar, configures the
 * up arrow and its click listener, and attaches the fragment only when the container is empty.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.generators.ip;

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
import lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.ip.IPv4GeneratorInputOutputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class IPv4GeneratorActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = IPv4GeneratorActivity.class.getSimpleName();
    /**
     * Executed once per class load so the compat vector back-arrow icon can be resolved from
     * resources.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    /**
     * Built for every instance, including ones recreated by the system; it stays detached when a
     * restored fragment already fills the container.
     */
    private IPv4GeneratorInputOutputFragment fragment = new IPv4GeneratorInputOutputFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        // Looks up lt_toolbar in the layout set just above, so it must follow setContentView.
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
            // Skipped after recreation, when the restored fragment is already in the container;
            // otherwise two fragments would overlap there.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
