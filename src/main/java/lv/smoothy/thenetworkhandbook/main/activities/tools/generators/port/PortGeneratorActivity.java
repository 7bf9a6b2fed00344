/*
 * Shows the port generator screen, a toolbar with a back arrow above a container holding a
 * PortGeneratorInputOutputFragment. The fragment comes from a field initializer at construction.
 * onCreate inflates the shared layout, binds and configures the toolbar with an up arrow and its
 * listener, and adds the fragment only when the container holds none.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.generators.port;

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
import lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.port.PortGeneratorInputOutputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class PortGeneratorActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = PortGeneratorActivity.class.getSimpleName();
    /**
     * Executed at class load, so the vector back-arrow resource set in onCreate can be inflated
     * through the compat path.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    /**
     * A fresh fragment per instance; onCreate uses it only if the container is empty.
     */
    private PortGeneratorInputOutputFragment fragment = new PortGeneratorInputOutputFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        // Requires the views from setContentView, since it resolves lt_toolbar in that layout.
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
            // Reached on first creation only; a recreated activity already holds the fragment the
            // framework restored.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
