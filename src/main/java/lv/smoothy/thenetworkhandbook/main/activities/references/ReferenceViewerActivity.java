/*
 * Hosts the reference viewer fragment under a toolbar with a back arrow. onCreate first applies
 * the keep-screen-on preference, then sets up the toolbar. It then passes the launching intent's
 * extras to the fragment as its arguments, which must carry the "FILE_URL" asset path that the
 * fragment reads. The fragment is added only when the container is empty.
 */
package lv.smoothy.thenetworkhandbook.main.activities.references;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.fragments.references.ReferencesViewerFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class ReferenceViewerActivity extends AppCompatActivity {

  static {
    // Runs once when the class loads, before any instance inflates its layout, so compat views can
    // use vector drawables such as the back arrow.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  private static final String _DEBUG_TAG = ReferenceViewerActivity.class.getSimpleName();


  @BindView(R.id.lt_toolbar)
  Toolbar mToolbar;


  // Fragments
  private Fragment mReferenceViewerFragment = new ReferencesViewerFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment_toolbar_container);

    ButterKnife.bind(this);

    // Prepare settings
    setupSettings();

    // Setup toolbar
    setSupportActionBar(mToolbar);
    //noinspection ConstantConditions
    mToolbar.setTitle(getResources().getString(R.string.app_name));
    mToolbar.setTitleTextColor(Color.WHITE);
    assert getSupportActionBar() != null;
    // Up and home display make the navigation icon show, and the click listener set below handles
    // it.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
    // Setup action button
    mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));


    // Whatever extras the caller put on the intent go unchanged to the fragment.
    final Bundle bundle = getIntent().getExtras();


    // Setup Fragment
    // Pass arguments to fragment
    mReferenceViewerFragment.setArguments(bundle);
    // After a rotation the fragment manager restores the earlier fragment with its saved
    // arguments, so adding again would put a second copy in the container.
    if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
      FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
      fragmentTransaction.add(R.id.fragment_content_container, mReferenceViewerFragment);
      fragmentTransaction.commit();
    }


  }


  private void setupSettings() {
    // Prepare Display settings
    boolean prefKeepDisplayOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefKeepDisplayOn", false);
    // The preference defaults to false when never saved; the flag is only added here and never
    // cleared, so it lasts for this window.
    if (prefKeepDisplayOn) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
