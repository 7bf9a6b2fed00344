/*
 * Connects RouteSummarizationActivity's toolbar field to the lt_toolbar view under the source
 * view. One unbind call sets the field to null and clears the target, and a further call throws
 * IllegalStateException.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.summarization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Binder for RouteSummarizationActivity, created by ButterKnife.bind in its onCreate.
 */
public class RouteSummarizationActivity_ViewBinding<T extends RouteSummarizationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RouteSummarizationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Clearing the target last lets the check above detect a repeated unbind, and the binder no
    // longer refers to the activity.
    this.target = null;
  }
}
