/*
 * Binds a SubnetCalculationStepFragment to its inflated layout for ButterKnife. The constructor
 * finds six text views by id and fills four bundle-key strings and three text strings from
 * resources. onCreateView reads those keys and formats with those texts. unbind() nulls the views
 * but keeps the strings, and it throws if called twice.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class SubnetCalculationStepFragment_ViewBinding<T extends SubnetCalculationStepFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null value is the "already cleared" marker.
   */
  protected T target;

  @UiThread
  public SubnetCalculationStepFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or refers to a view that is not a
    // TextView. This stops onCreateView from ever running with missing views.
    target.mCurrentStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class);
    target.mCalculateNetworkPrefix = Utils.findRequiredViewAsType(source, R.id.tv_calc_netw_prefix, "field 'mCalculateNetworkPrefix'", TextView.class);
    target.mSubnetBaseAddressDescr = Utils.findRequiredViewAsType(source, R.id.tv_netw_base_addr_descr, "field 'mSubnetBaseAddressDescr'", TextView.class);
    target.mSubnetBaseAddress = Utils.findRequiredViewAsType(source, R.id.tv_network_base, "field 'mSubnetBaseAddress'", TextView.class);
    target.mSubnetBroadcastAddress = Utils.findRequiredViewAsType(source, R.id.tv_network_broadcast, "field 'mSubnetBroadcastAddress'", TextView.class);
    target.mSubnetRange = Utils.findRequiredViewAsType(source, R.id.tv_network_range, "field 'mSubnetRange'", TextView.class);

    // Strings resolve against the configuration of the source view's context.
    Resources res = source.getResources();

    target.CURRENT_STEP_KEY = res.getString(R.string.tutorial_current_step_key);
    target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
    target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
    target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);

    target.tutorialStepText = res.getString(R.string.tutorial_step);
    target.stepBriefText = res.getString(R.string.tutorial_vlsm_step_4_brief);

    // The format string that onCreateView fills with the power of two, its exponent and the parent
    // prefix before Html rendering.
    target.mStep_4_1_Ctx = res.getString(R.string.tutorial_vlsm_step_4_1_ctx);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the six view fields are released. The string fields stay set on the fragment.
    target.mCurrentStepTextView = null;
    target.mCalculateNetworkPrefix = null;
    target.mSubnetBaseAddressDescr = null;
    target.mSubnetBaseAddress = null;
    target.mSubnetBroadcastAddress = null;
    target.mSubnetRange = null;

    // Makes this binding single-use: any later unbind() throws IllegalStateException.
    this.target = null;
  }
}
