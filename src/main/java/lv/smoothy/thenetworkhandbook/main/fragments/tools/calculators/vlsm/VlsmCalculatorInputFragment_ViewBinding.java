/*
 * Attaches four views in a VlsmCalculatorInputFragment's inflated layout to the fragment's fields:
 * the subnet list, the major-address text field, the layout that wraps that field, and the add
 * button. It sets all four to null again on unbind, so the fragment keeps no views once they are
 * destroyed. The constructor runs on the UI thread with the root view. Each binding can be unbound
 * once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * ButterKnife generated binding implementation for VlsmCalculatorInputFragment class
 */
public class VlsmCalculatorInputFragment_ViewBinding<T extends VlsmCalculatorInputFragment> implements Unbinder {

    protected T target;

    @UiThread
    public VlsmCalculatorInputFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view is not of the stated
        // type, and the field name appears in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditTextSubnetMajorAddress = Utils.findRequiredViewAsType(source, R.id.et_subnetMajorAddress, "field 'mEditTextSubnetMajorAddress'", TextInputEditText.class);
        target.mTilSubnetMajorAddress = Utils.findRequiredViewAsType(source, R.id.til_subnetMajorAddress, "field 'mTilSubnetMajorAddress'", TextInputLayout.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target here means unbind has already run, and a repeat call fails rather than
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mEditTextSubnetMajorAddress = null;
        target.mTilSubnetMajorAddress = null;
        target.mFloatingActionButton = null;

        // Clearing the target is what makes the check above fail on any later call.
        this.target = null;
    }
}
