/*
 * Shows a service lookup screen made of a toolbar with a back arrow above a container that holds a
 * ServiceLookupFragment. onCreate inflates the shared layout, binds the toolbar and makes it the
 * action bar, adds the fragment if the container is empty, and finally asks ServiceProvider to
 * load its service list using the application context.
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
import lv.smoothy.thenetworkhandbook.main.fragments.tools.converters.ServiceLookupFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.utils.ServiceProvider;

public class ServiceLookupActivity extends AppCompatActivity {
    private static final String _DEBUG_TAG = ServiceLookupActivity.class.getSimpleName();
    /**
     * Runs once at class load, so the vector back-arrow drawable used below can be inflated from
     * resources on older platforms.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;
    private Fragment mServiceLookupFragment;

    /**
     * The fragment is built per instance but only used if onCreate finds the container empty.
     */
    public ServiceLookupActivity() {
        mServiceLookupFragment = new ServiceLookupFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_toolbar_container);

        // Binding needs the views inflated by setContentView; it fills mToolbar, which every
        // following toolbar call relies on.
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
            // Only on first creation; a recreated activity keeps the fragment the framework
            // restored, so no duplicate is added.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mServiceLookupFragment);
            fragmentTransaction.commit();
        }

        // Runs on every onCreate, recreations included, and gets the application context rather
        // than the activity. Because commit only schedules the transaction, this call is made
        // before the fragment's own lifecycle callbacks run.
        ServiceProvider.loadServiceList(getApplicationContext());
    }
}
