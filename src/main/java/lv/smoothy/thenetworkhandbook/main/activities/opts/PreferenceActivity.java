/*
 * Builds the settings screen in onCreate: it inflates the layout, ButterKnife binds the toolbar,
 * and the toolbar becomes the action bar with a white title and a back arrow whose taps go to
 * NavigationArrowOnClickListener. SettingsFragment is then added to the container once.
 */
package lv.smoothy.thenetworkhandbook.main.activities.opts;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

/**
 * Settings screen: hosts the preferences from R.xml.preferences under a toolbar. The values land
 * in the default shared preferences, where the screens read them.
 */
public class PreferenceActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads and holds for the whole process, letting AppCompat load
        // vector drawable resources on platforms without native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _DEBUG_TAG = PreferenceActivity.class.getSimpleName();

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_toolbar_container);

        // Must come after setContentView, since the binder looks up lt_toolbar in the inflated
        // layout and throws if it is absent.
        ButterKnife.bind(this);

        // Setup toolbar
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        // Setup action button
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Setup Fragment
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, new SettingsFragment());
            // commit is asynchronous, so the fragment is attached after onCreate returns.
            fragmentTransaction.commit();
        }
    }

    /**
     * Public and static so that the fragment manager can recreate it.
     */
    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
