/*
 * ListItemViewHolder's constructor gets this binding from ButterKnife.bind. It fills the holder's
 * one TextView field, and unbind clears it.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Looks up the holder's address TextView by id. The lookup throws if the view is missing or has
 * another type.
 */
public class SummarizationSwipeableRecyclerViewAdapter$ListItemViewHolder_ViewBinding<T extends SummarizationSwipeableRecyclerViewAdapter.ListItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SummarizationSwipeableRecyclerViewAdapter$ListItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNetworkAddressTextView = Utils.findRequiredViewAsType(source, R.id.tv_network_address, "field 'mNetworkAddressTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind can run only once per binding. The holder does not keep the returned Unbinder, so the
    // field stays set for the holder's lifetime.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNetworkAddressTextView = null;

    this.target = null;
  }
}
