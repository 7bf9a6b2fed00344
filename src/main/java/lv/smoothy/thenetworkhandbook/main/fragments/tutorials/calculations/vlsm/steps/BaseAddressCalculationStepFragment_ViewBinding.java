/*
 * Binds a BaseAddressCalculationStepFragment to its inflated view and string resources, and later
 * releases the view bindings. The constructor assigns each TextView field by its resource id, and
 * each key and text field from the source view's Resources. unbind nulls only the view fields and
 * then drops the target, so an instance can be unbound once. Because the fields are assigned
 * directly from this class, the fragment's fields must stay at least package-private.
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

public class BaseAddressCalculationStepFragment_ViewBinding<T extends BaseAddressCalculationStepFragment> implements Unbinder {
    /**
     * Set by the constructor and held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public BaseAddressCalculationStepFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the layout or the view is not a TextView,
        // naming the quoted field in the error, so the layout and the fields must stay in step.
        target.mCurrentStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class);
        target.mNetworkPrefix = Utils.findRequiredViewAsType(source, R.id.tv_network_prefix, "field 'mNetworkPrefix'", TextView.class);
        target.mNetworkMask = Utils.findRequiredViewAsType(source, R.id.tv_network_mask, "field 'mNetworkMask'", TextView.class);
        target.mNetworkAddressBeforeBinary = Utils.findRequiredViewAsType(source, R.id.tv_network_address_before_binary, "field 'mNetworkAddressBeforeBinary'", TextView.class);
        target.mNetworkAddressBinary = Utils.findRequiredViewAsType(source, R.id.tv_network_address_binary, "field 'mNetworkAddressBinary'", TextView.class);
        target.mNetworkMaskBeforeBinary = Utils.findRequiredViewAsType(source, R.id.tv_network_mask_before_binary, "field 'mNetworkMaskBeforeBinary'", TextView.class);
        target.mNetworkMaskBinary = Utils.findRequiredViewAsType(source, R.id.tv_network_mask_binary, "field 'mNetworkMaskBinary'", TextView.class);
        target.mNetworkAddressAnding = Utils.findRequiredViewAsType(source, R.id.tv_network_address_and, "field 'mNetworkAddressAnding'", TextView.class);
        target.mNetworkMaskAnding = Utils.findRequiredViewAsType(source, R.id.tv_network_mask_and, "field 'mNetworkMaskAnding'", TextView.class);
        target.mNetworkAndingResult = Utils.findRequiredViewAsType(source, R.id.tv_network_and_result, "field 'mNetworkAndingResult'", TextView.class);
        target.mNetworkCalculatedBase = Utils.findRequiredViewAsType(source, R.id.tv_network_base, "field 'mNetworkCalculatedBase'", TextView.class);


        // Resources come from the source view, so the bound strings resolve under the same context
        // the layout was inflated with.
        Resources res = source.getResources();
        target.CURRENT_STEP_KEY = res.getString(R.string.tutorial_current_step_key);
        target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
        target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
        target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
        target.UNSORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);
        target.tutorialStepText = res.getString(R.string.tutorial_step);
        target.stepBriefText = res.getString(R.string.tutorial_vlsm_step_3_brief);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, once target is cleared, is rejected with an exception instead of being
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view fields are released; the string fields keep their values, since they hold no
        // view references.
        target.mCurrentStepTextView = null;
        target.mNetworkPrefix = null;
        target.mNetworkMask = null;
        target.mNetworkAddressBeforeBinary = null;
        target.mNetworkAddressBinary = null;
        target.mNetworkMaskBeforeBinary = null;
        target.mNetworkMaskBinary = null;
        target.mNetworkAddressAnding = null;
        target.mNetworkMaskAnding = null;
        target.mNetworkAndingResult = null;
        target.mNetworkCalculatedBase = null;

        this.target = null;
    }
}
