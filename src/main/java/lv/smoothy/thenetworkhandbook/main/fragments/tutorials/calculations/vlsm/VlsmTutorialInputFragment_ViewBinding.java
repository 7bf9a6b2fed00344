/*
 * Wires the three annotated views of VlsmTutorialInputFragment: a TextInputLayout, a RecyclerView
 * and a FloatingActionButton. It looks each one up by id in the source view. unbind() nulls those
 * fields and then target; a second call throws.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class VlsmTutorialInputFragment_ViewBinding<T extends VlsmTutorialInputFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VlsmTutorialInputFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw, naming the quoted field.
    target.mTilSubnetMajorAddress = Utils.findRequiredViewAsType(source, R.id.til_subnetMajorAddress, "field 'mTilSubnetMajorAddress'", TextInputLayout.class);
    target.mRecyclerViewSubnetList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerViewSubnetList'", RecyclerView.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check stops a second unbind() from running on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The hand-found text field is not touched here and keeps its reference.
    target.mTilSubnetMajorAddress = null;
    target.mRecyclerViewSubnetList = null;
    target.mFloatingActionButton = null;

    this.target = null;
  }
}
