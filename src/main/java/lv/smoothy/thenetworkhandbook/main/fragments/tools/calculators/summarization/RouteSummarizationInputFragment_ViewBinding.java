/*
 * Attaches the recycler view and floating action button in a RouteSummarizationInputFragment's
 * inflated layout to that fragment's fields, and sets them back to null on unbind. The constructor
 * runs on the UI thread with the root view. Each binding instance can be unbound only once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * ButterKnife generated binding implementation for RouteSummarizationInputFragment class
 */

public class RouteSummarizationInputFragment_ViewBinding<T extends RouteSummarizationInputFragment> implements Unbinder {

    protected T target;

    @UiThread
    public RouteSummarizationInputFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mFloatingActionButton = null;

        this.target = null;
    }
}
