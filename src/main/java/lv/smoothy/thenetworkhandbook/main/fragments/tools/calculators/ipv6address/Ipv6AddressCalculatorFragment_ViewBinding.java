/*
 * Connects the IPv6 calculator fragment's view fields to views in its inflated layout, and
 * disconnects them later. The constructor looks up each view by id in the source view and assigns
 * it to the matching field. unbind sets every one of those fields back to null and then drops the
 * target reference, so each binding can be unbound only once and the fragment no longer holds
 * views from a destroyed layout.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.ipv6address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class Ipv6AddressCalculatorFragment_ViewBinding<T extends Ipv6AddressCalculatorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Ipv6AddressCalculatorFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later reach the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that message.
    target.mNetworkAddressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_ipv6addressWrapper, "field 'mNetworkAddressTextInputLayout'", TextInputLayout.class);
    target.etNetworkAddress = Utils.findRequiredViewAsType(source, R.id.et_network_address, "field 'etNetworkAddress'", TextInputEditText.class);
    target.mTextViewCompressedAddress = Utils.findRequiredViewAsType(source, R.id.tv_compressed_address, "field 'mTextViewCompressedAddress'", TextView.class);
    target.mTextViewExtendedAddress = Utils.findRequiredViewAsType(source, R.id.tv_extended_address, "field 'mTextViewExtendedAddress'", TextView.class);
    target.mTextViewNetmask = Utils.findRequiredViewAsType(source, R.id.tv_netmask, "field 'mTextViewNetmask'", TextView.class);
    target.mTextViewFirstHost = Utils.findRequiredViewAsType(source, R.id.tv_first_host, "field 'mTextViewFirstHost'", TextView.class);
    target.mTextViewLastHost = Utils.findRequiredViewAsType(source, R.id.tv_last_host, "field 'mTextViewLastHost'", TextView.class);
    target.mTextViewIpv4Mapped = Utils.findRequiredViewAsType(source, R.id.tv_ipv4_mapped, "field 'mTextViewIpv4Mapped'", TextView.class);
    target.mTextViewAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'mTextViewAddressType'", TextView.class);
    target.mTextViewNetworkSize = Utils.findRequiredViewAsType(source, R.id.tv_network_size, "field 'mTextViewNetworkSize'", TextView.class);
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
    target.mTextViewCompressedAddress = null;
    target.mTextViewExtendedAddress = null;
    target.mTextViewNetmask = null;
    target.mTextViewFirstHost = null;
    target.mTextViewLastHost = null;
    target.mTextViewIpv4Mapped = null;
    target.mTextViewAddressType = null;
    target.mTextViewNetworkSize = null;

    this.target = null;
  }
}
