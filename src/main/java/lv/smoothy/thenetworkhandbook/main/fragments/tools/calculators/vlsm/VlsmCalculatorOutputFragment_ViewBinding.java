/*
 * Connects the TextView fields of a VlsmCalculatorOutputFragment to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it to
 * its field. unbind nulls the same fields and then the target, so each binding can be cleared only
 * once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class VlsmCalculatorOutputFragment_ViewBinding<T extends VlsmCalculatorOutputFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    protected T target;

    @UiThread
    public VlsmCalculatorOutputFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing from source or the
        // view there is not a TextView, so a layout mismatch fails here rather than as a null
        // later.
        target.mTextViewSubnetName = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_name, "field 'mTextViewSubnetName'", TextView.class);
        target.mTextViewSubnetAddress = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_address, "field 'mTextViewSubnetAddress'", TextView.class);
        target.mTextViewRange = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_range, "field 'mTextViewRange'", TextView.class);
        target.mTextViewBroadcast = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_broadcast, "field 'mTextViewBroadcast'", TextView.class);
        target.mTextViewMask = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_mask, "field 'mTextViewMask'", TextView.class);
        target.mTextViewWildcard = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_wildcard, "field 'mTextViewWildcard'", TextView.class);
        target.mTextViewSize = Utils.findRequiredViewAsType(source, R.id.vlsm_out_subnet_size, "field 'mTextViewSize'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this one, or the fields are never cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewSubnetName = null;
        target.mTextViewSubnetAddress = null;
        target.mTextViewRange = null;
        target.mTextViewBroadcast = null;
        target.mTextViewMask = null;
        target.mTextViewWildcard = null;
        target.mTextViewSize = null;

        // Clearing target last makes a second call fail with the exception above instead of
        // silently repeating the work.
        this.target = null;
    }
}
