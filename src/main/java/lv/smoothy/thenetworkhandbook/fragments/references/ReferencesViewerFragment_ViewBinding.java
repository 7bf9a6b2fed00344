/*
 * Fills and clears the bound fields of ReferencesViewerFragment. The constructor finds the WebView
 * and AdView in the inflated view and reads the publisher id string. unbind nulls the two view
 * fields and drops the target.
 */
package lv.smoothy.thenetworkhandbook.fragments.references;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import lv.smoothy.thenetworkhandbook.R;

public class ReferencesViewerFragment_ViewBinding<T extends ReferencesViewerFragment> implements Unbinder {

  protected T target;


  @UiThread
  public ReferencesViewerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or holds another view
    // type.
    target.referenceViewer = Utils.findRequiredViewAsType(source, R.id.reference_viewer, "field 'referenceViewer'", WebView.class);
    target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdViewBanner'", AdView.class);

    // This string holds no view, so unbind leaves it in place.
    target.mAdMobPublisherId = source.getResources().getString(R.string.ca_app_pub_id);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binder throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referenceViewer = null;
    target.mAdViewBanner = null;

    this.target = null;
  }

}
