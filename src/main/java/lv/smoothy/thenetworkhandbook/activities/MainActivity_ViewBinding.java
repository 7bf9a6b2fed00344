/*
 * Binds MainActivity's toolbar, ad banner, navigation view and drawer layout to views found under
 * the source view, and fills its publisher id and interstitial unit id fields from string
 * resources. The activity keeps the returned Unbinder; one unbind call clears the four view
 * fields, and a second call throws.
 */
package lv.smoothy.thenetworkhandbook.activities;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Binder for MainActivity, created by ButterKnife.bind in its onCreate. activity_main must hold
 * all four views with matching classes, or the constructor throws.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another
    // class; the quoted field name only feeds that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdViewBanner'", AdView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawer'", DrawerLayout.class);

    // Strings are read once here and stay set after unbind.
    Resources res = source.getResources();
    target.mAdMobPublisherId = res.getString(R.string.ca_app_pub_id);
    target.mInterstitialAdUnitId = res.getString(R.string.interstitial_activity_transition_ad_unit_id);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so this guard makes a repeated unbind fail with an exception
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAdViewBanner = null;
    target.mNavigationView = null;
    target.mDrawer = null;

    this.target = null;
  }
}
