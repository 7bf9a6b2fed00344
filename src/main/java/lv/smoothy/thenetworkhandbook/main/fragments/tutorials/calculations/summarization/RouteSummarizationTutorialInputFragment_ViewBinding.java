package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Binder for RouteSummarizationTutorialInputFragment: the add button and the address list of the
 * shared summarization input layout.
 */
public class RouteSummarizationTutorialInputFragment_ViewBinding<T extends RouteSummarizationTutorialInputFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RouteSummarizationTutorialInputFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or has the wrong view type.
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFloatingActionButton = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
