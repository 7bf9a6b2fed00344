/*
 * Connects the IPv4 calculator fragment's view fields to views in its inflated layout, and
 * disconnects them later. The constructor looks up each view by id in the source view and assigns
 * it to the matching field. unbind sets all those fields back to null and drops the target
 * reference, so each binding can be unbound only once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.ipv4address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class Ipv4AddressCalculatorFragment_ViewBinding<T extends Ipv4AddressCalculatorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Ipv4AddressCalculatorFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later reach the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that message.
    target.mNetworkAddressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_ipv4addressWrapper, "field 'mNetworkAddressTextInputLayout'", TextInputLayout.class);
    target.etNetworkAddress = Utils.findRequiredViewAsType(source, R.id.et_network_address, "field 'etNetworkAddress'", TextInputEditText.class);
    target.mSubnetAddressTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_address, "field 'mSubnetAddressTextView'", TextView.class);
    target.mRangeTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_range, "field 'mRangeTextView'", TextView.class);
    target.mBroadcastTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_broadcast, "field 'mBroadcastTextView'", TextView.class);
    target.mMaskTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask, "field 'mMaskTextView'", TextView.class);
    target.mWildcardTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_wildcard, "field 'mWildcardTextView'", TextView.class);
    target.mSizeTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_size, "field 'mSizeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNetworkAddressTextInputLayout = null;
    target.etNetworkAddress = null;
    target.mSubnetAddressTextView = null;
    target.mRangeTextView = null;
    target.mBroadcastTextView = null;
    target.mMaskTextView = null;
    target.mWildcardTextView = null;
    target.mSizeTextView = null;

    this.target = null;
  }
}
