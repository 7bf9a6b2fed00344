/*
 * Looks up the three text views of a subnet row in a given view and stores them in the holder's
 * fields; unbind clears those fields and drops the holder reference.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class SubnetSwipeableRecyclerViewAdapter$ListItemViewHolder_ViewBinding<T extends SubnetSwipeableRecyclerViewAdapter.ListItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubnetSwipeableRecyclerViewAdapter$ListItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not a TextView, so the
    // holder never holds a null view after construction.
    target.mSubnetNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_name, "field 'mSubnetNameTextView'", TextView.class);
    target.mSubnetSizeTextView = Utils.findRequiredViewAsType(source, R.id.tv_subnet_size, "field 'mSubnetSizeTextView'", TextView.class);
    target.mFirstSubnetLetter = Utils.findRequiredViewAsType(source, R.id.tv_subnet_initial, "field 'mFirstSubnetLetter'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSubnetNameTextView = null;
    target.mSubnetSizeTextView = null;
    target.mFirstSubnetLetter = null;

    this.target = null;
  }
}
