/*
 * Wires a SummaryAddressStepFragment to its layout and resources. The constructor finds nine
 * TextView fields in the source view by id, reads four strings from the source view's resources,
 * and keeps the fragment as target. unbind() later clears only the view fields and then the
 * target, so the fragment stops referring to views it no longer owns.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class SummaryAddressStepFragment_ViewBinding<T extends SummaryAddressStepFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); null means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public SummaryAddressStepFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs a view with this id in source, of type TextView; otherwise ButterKnife
    // throws, and the quoted text names the field in the error.
    target.mCurrentStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class);
    target.mNetworkPrefixTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_prefix, "field 'mNetworkPrefixTextView'", TextView.class);
    target.mNetworkMaskTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_mask, "field 'mNetworkMaskTextView'", TextView.class);
    target.mNetworkMaskBeforeBinaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_address_before_binary, "field 'mNetworkMaskBeforeBinaryTextView'", TextView.class);
    target.mNetworkMaskAfterBinaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_address_binary, "field 'mNetworkMaskAfterBinaryTextView'", TextView.class);
    target.mNetworkAddressAndTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_address_and, "field 'mNetworkAddressAndTextView'", TextView.class);
    target.mNetworkMaskAndTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_mask_and, "field 'mNetworkMaskAndTextView'", TextView.class);
    target.mNetwAndResultTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_and_result, "field 'mNetwAndResultTextView'", TextView.class);
    target.mSummaryAddrTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_base, "field 'mSummaryAddrTextView'", TextView.class);

    // Resources come from the source view, so the strings follow that view's configuration;
    // unbind() leaves these four string fields set.
    Resources res = source.getResources();
    target.currentStepKey = res.getString(R.string.tutorial_current_step_key);
    target.summarizationItemKey = res.getString(R.string.summarization_tutorial_address_holders_key);
    target.tutorialStepText = res.getString(R.string.tutorial_step);
    target.stepBriefText = res.getString(R.string.tutorial_summarization_step_3_brief);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view references are nulled, so the fragment no longer holds views from a destroyed
    // layout.
    target.mCurrentStepTextView = null;
    target.mNetworkPrefixTextView = null;
    target.mNetworkMaskTextView = null;
    target.mNetworkMaskBeforeBinaryTextView = null;
    target.mNetworkMaskAfterBinaryTextView = null;
    target.mNetworkAddressAndTextView = null;
    target.mNetworkMaskAndTextView = null;
    target.mNetwAndResultTextView = null;
    target.mSummaryAddrTextView = null;

    // Clearing target makes any later unbind() fail at the check above.
    this.target = null;
  }
}
