/*
 * Binds a SpaceCalculationStepFragment to its inflated layout for ButterKnife. The constructor
 * looks up six text views and two linear layouts by id and assigns them to the fragment's fields.
 * It also copies five key strings and two text strings from resources into the fragment. unbind()
 * later clears only the view fields, and it may succeed just once per binding.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class SpaceCalculationStepFragment_ViewBinding<T extends SpaceCalculationStepFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind(). Setting it to null is what marks this binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public SpaceCalculationStepFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name only appears in that error message.
    target.mCurrentStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class);
    target.mNetworkAddress = Utils.findRequiredViewAsType(source, R.id.tv_network_address, "field 'mNetworkAddress'", TextView.class);
    target.mNetworkPrefix = Utils.findRequiredViewAsType(source, R.id.tv_network_prefix, "field 'mNetworkPrefix'", TextView.class);
    target.mAllocatedSpace = Utils.findRequiredViewAsType(source, R.id.tv_allocated_space, "field 'mAllocatedSpace'", TextView.class);
    target.mAllocatedSpaceTotal = Utils.findRequiredViewAsType(source, R.id.tv_allocated_space_total, "field 'mAllocatedSpaceTotal'", TextView.class);
    target.mAllocatedSpaceCheck = Utils.findRequiredViewAsType(source, R.id.tv_allocated_space_check, "field 'mAllocatedSpaceCheck'", TextView.class);
    target.mOriginalSizes = Utils.findRequiredViewAsType(source, R.id.lt_original, "field 'mOriginalSizes'", LinearLayout.class);
    target.mPowersOfTwo = Utils.findRequiredViewAsType(source, R.id.lt_powers_of_2, "field 'mPowersOfTwo'", LinearLayout.class);

    // Reads the string resources through the source view, so they resolve against that view's
    // context and configuration.
    Resources res = source.getResources();

    // The key and text strings are set once here. unbind() does not reset them, so they keep their
    // values after the views are released.
    target.CURRENT_STEP_KEY = res.getString(R.string.tutorial_current_step_key);
    target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
    target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
    target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
    target.UNSORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);

    target.tutorialStepText = res.getString(R.string.tutorial_step);
    target.stepBriefText = res.getString(R.string.tutorial_vlsm_step_2_brief);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are nulled, so the fragment stops holding the detached view hierarchy.
    target.mCurrentStepTextView = null;
    target.mNetworkAddress = null;
    target.mNetworkPrefix = null;
    target.mAllocatedSpace = null;
    target.mAllocatedSpaceTotal = null;
    target.mAllocatedSpaceCheck = null;
    target.mOriginalSizes = null;
    target.mPowersOfTwo = null;

    // After this, a second unbind() call hits the null check above and throws
    // IllegalStateException.
    this.target = null;
  }
}
