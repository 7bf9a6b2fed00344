/*
 * Gives Ipv4AddressCalculatorActivity its toolbar by finding lt_toolbar under the source view.
 * unbind returns the field to null and clears the stored target, so code reading the toolbar after
 * unbind sees null.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.ipv4address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Binder for Ipv4AddressCalculatorActivity, created by ButterKnife.bind in its onCreate.
 */
public class Ipv4AddressCalculatorActivity_ViewBinding<T extends Ipv4AddressCalculatorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public Ipv4AddressCalculatorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
