/*
 * Binds a SortHostsStepFragment's title TextView and its two LinearLayout columns from the
 * inflated view, and fills its key and text fields from string resources; unbind later nulls the
 * three view fields and drops the target so that it cannot run twice.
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

public class SortHostsStepFragment_ViewBinding<T extends SortHostsStepFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SortHostsStepFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted name identifies the field in that error.
        target.mCurrentStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class);
        target.mUnsortedSubnetsLayoutHolder = Utils.findRequiredViewAsType(source, R.id.lt_unsorted_sizes, "field 'mUnsortedSubnetsLayoutHolder'", LinearLayout.class);
        target.mSortedSubnetsLayoutHolder = Utils.findRequiredViewAsType(source, R.id.lt_sorted_sizes, "field 'mSortedSubnetsLayoutHolder'", LinearLayout.class);
        // Strings are read from the source view's Resources and stay set after unbind.
        Resources res = source.getResources();
        target.CURRENT_STEP_KEY = res.getString(R.string.tutorial_current_step_key);
        target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
        target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
        target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
        target.UNSORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);
        target.tutorialStepText = res.getString(R.string.tutorial_step);
        target.stepBriefText = res.getString(R.string.tutorial_vlsm_step_1_brief);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCurrentStepTextView = null;
        target.mUnsortedSubnetsLayoutHolder = null;
        target.mSortedSubnetsLayoutHolder = null;

        this.target = null;
    }
}
