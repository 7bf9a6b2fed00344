/*
 * Wires a RateDialog to its layout. The constructor finds the button and rating bar by id and
 * copies three strings from resources into the dialog. unbind nulls the two views and throws if it
 * is called again.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class RateDialog_ViewBinding<T extends RateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public RateDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent from the layout or the
    // view has another type.
    target.mButtonRate = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mButtonRate'", Button.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_application, "field 'mRatingBar'", RatingBar.class);

    Resources res = source.getResources();
    target.mRate = res.getString(R.string.action_rate);
    target.mAppMarketLink = res.getString(R.string.tnh_market_link_via_app);
    target.mUrlMarketLink = res.getString(R.string.tnh_market_link_via_url);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The three strings are left on the dialog; only views are released.
    target.mButtonRate = null;
    target.mRatingBar = null;

    this.target = null;
  }
}
