/*
 * Fills VlsmTutorialInputActivity's toolbar field and its four key strings when ButterKnife.bind
 * is called on it, and unbind clears the toolbar reference.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class VlsmTutorialInputActivity_ViewBinding<T extends VlsmTutorialInputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VlsmTutorialInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if lt_toolbar is missing from the layout or is not a Toolbar, with the message naming
    // the mToolbar field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);

    Resources res = source.getResources();
    // The keys are read from the source view's resources, the same values the output activity's
    // binding reads.
    target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
    target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
    target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
    target.UNSORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view reference is cleared; the key strings are left in place.
    target.mToolbar = null;

    this.target = null;
  }
}
