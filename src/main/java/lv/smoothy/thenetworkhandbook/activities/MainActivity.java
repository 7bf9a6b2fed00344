/*
 * Runs the app's main screen: a toolbar, a navigation drawer, a swappable content area, a banner
 * ad and an interstitial ad. onCreate binds the views, wires the drawer and its item listener,
 * puts ToolsFragment in the content container on first creation, then starts ad loading. Drawer
 * selections either replace the content fragment, launch another screen or external link, or show
 * a dialog. The interstitial is created only in onCreate, so the getter and requestNewInterstitial
 * expect onCreate to have run first.
 */
package lv.smoothy.thenetworkhandbook.activities;

import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.opts.PreferenceActivity;
import lv.smoothy.thenetworkhandbook.main.fragments.dialog.AboutDialog;
import lv.smoothy.thenetworkhandbook.main.fragments.dialog.FeedbackDialog;
import lv.smoothy.thenetworkhandbook.main.fragments.dialog.RateDialog;
import lv.smoothy.thenetworkhandbook.main.fragments.menu.ReferencesFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.menu.ToolsFragment;
import lv.smoothy.thenetworkhandbook.main.fragments.menu.TutorialsFragment;

public class MainActivity extends AppCompatActivity
{
    //region LogParameters
    private static final String _DEBUG_TAG = MainActivity.class.getSimpleName();
    //endregion

    //region bind vars
    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.adView)
    AdView mAdViewBanner;

    @BindString(R.string.ca_app_pub_id)
    String mAdMobPublisherId;

    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawer;

    @BindString(R.string.interstitial_activity_transition_ad_unit_id)
    String mInterstitialAdUnitId;

    //endregion

    //region class vars
    ActionBarDrawerToggle mDrawerToggle;
    private InterstitialAd mInterstitialAd;
    //endregion

    //region Start-up methods
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills every @BindView and @BindString field. It must come after setContentView, because
        // views are looked up in the inflated layout, and before any field below is read.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);

        //Create Navigation Drawer
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        {
            @Override
            public void onDrawerClosed(View drawerView)
            {
                // Code here will be triggered once the drawer closes as we dont want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                // Code here will be triggered once the drawer open as we dont want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView);
            }
        };

        // The listener gets the activity and drawer through its constructor, so it can swap
        // fragments, start activities, show dialogs and close the drawer.
        mNavigationView.setNavigationItemSelectedListener(new MainActivity.NavigationViewItemSelectedListener(this, mDrawer));

        // Registering the toggle lets it follow drawer slides and animate the toolbar icon, and
        // syncState aligns that icon with the drawer's current open or closed state.
        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Only an empty container gets the default fragment. After recreation the fragment manager
        // restores the previous fragment itself, and adding another here would stack a second one
        // on top.
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null)
        {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, new ToolsFragment());
            fragmentTransaction.commit();
        }

        // The SDK is initialized with the bound publisher id before either ad below is loaded.
        MobileAds.initialize(getApplicationContext(), mAdMobPublisherId);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBanner.loadAd(adRequest);

        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(mInterstitialAdUnitId);
        // Starts loading the first interstitial right away so that one may be ready by the time it
        // is fetched through getInterstitialAd.
        requestNewInterstitial();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncs again after restored state has been applied, so the icon matches a drawer that was
        // left open before recreation.
        mDrawerToggle.syncState();
    }
    //endregion

    //region public methods
    public InterstitialAd getInterstitialAd()
    {
        // Returns null if called before onCreate has created the ad.
        return mInterstitialAd;
    }
    /**
     * Loads a new ad into the same InterstitialAd object, which keeps the ad unit id set in
     * onCreate.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    //endregion

    //region Private classes
    private static class NavigationViewItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener
    {
        /**
         * Being a static class, it holds no hidden reference to MainActivity, only these two
         * fields passed in.
         */
        private AppCompatActivity rootActivity;
        private DrawerLayout rootDrawer;

        public NavigationViewItemSelectedListener(AppCompatActivity rootActivity, DrawerLayout rootDrawer)
        {
            this.rootActivity = rootActivity;
            this.rootDrawer = rootDrawer;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem)
        {
            // The item is checked first. Entries that open another screen, link or dialog uncheck
            // it again, so only the three fragment entries stay highlighted.
            menuItem.setChecked(true);

            switch (menuItem.getItemId())
            {
                case R.id.menu_drawer_tools:
                    // replace removes whatever fragment is in the container, so exactly one
                    // content fragment is shown at a time.
                    FragmentTransaction fragmentTransaction = rootActivity.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_content_container, new ToolsFragment());
                    fragmentTransaction.commit();
                    break;
                case R.id.menu_drawer_references:
                    FragmentTransaction fragmentTransaction2 = rootActivity.getFragmentManager().beginTransaction();
                    fragmentTransaction2.replace(R.id.fragment_content_container, new ReferencesFragment());
                    fragmentTransaction2.commit();
                    break;
                case R.id.menu_drawer_tutorials:
                    FragmentTransaction fragmentTransaction3 = rootActivity.getFragmentManager().beginTransaction();
                    fragmentTransaction3.replace(R.id.fragment_content_container, new TutorialsFragment());
                    fragmentTransaction3.commit();
                    break;
                case R.id.menu_drawer_purchases:
                    // Tries the market app link first. If no installed app can handle it, the web
                    // URL is opened instead.
                    try
                    {
                        rootActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rootActivity.getResources().getString(R.string.tnh_market_link_via_app_premium))));
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        rootActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rootActivity.getResources().getString(R.string.tnh_market_link_via_url_premium))));
                    }
                    menuItem.setChecked(false);
                    break;
                case R.id.menu_drawer_settings:
                    Intent preferenceIntent = new Intent(rootActivity, PreferenceActivity.class);
                    rootActivity.startActivity(preferenceIntent);
                    menuItem.setChecked(false);
                    break;
                case R.id.menu_drawer_feedback:
                    FeedbackDialog feedbackDialog = new FeedbackDialog();
                    // Dialogs go through the support fragment manager with no tag, while content
                    // fragments use the platform fragment manager.
                    feedbackDialog.show(rootActivity.getSupportFragmentManager(), null);
                    menuItem.setChecked(false);
                    break;
                case R.id.menu_drawer_rate:
                    RateDialog rateDialog = new RateDialog();
                    rateDialog.show(rootActivity.getSupportFragmentManager(), null);
                    menuItem.setChecked(false);
                    break;
                case R.id.menu_drawer_about:
                    AboutDialog aboutDialog = new AboutDialog();
                    aboutDialog.show(rootActivity.getSupportFragmentManager(), null);
                    menuItem.setChecked(false);
                    break;
            }
            // The drawer closes after every selection, including ids that match no case.
            rootDrawer.closeDrawers();
            // Returning true marks the selection as handled.
            return true;
        }
    }
    //endregion
}
