/*
 * Connects RouteSummarizationTutorialInputActivity to its views and resources. The constructor
 * looks up the toolbar in the given source view and reads the extras key from that view's
 * resources into the target's fields. unbind releases the toolbar reference and the target.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class RouteSummarizationTutorialInputActivity_ViewBinding<T extends RouteSummarizationTutorialInputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RouteSummarizationTutorialInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if lt_toolbar is absent from the layout or is not a Toolbar, rather
    // than leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);

    // The key string is resolved through the source view's resources, so it matches the value the
    // output activity reads from the same resource.
    target.SUMMARIZATION_ADDRESSES_KEY = source.getResources().getString(R.string.summarization_tutorial_address_holders_key);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view reference is cleared; the key string remains in the activity.
    target.mToolbar = null;

    this.target = null;
  }
}
