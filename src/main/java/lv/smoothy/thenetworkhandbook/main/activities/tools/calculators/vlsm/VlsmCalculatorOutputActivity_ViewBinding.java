/*
 * Fills the output activity's toolbar, view pager and sliding tab fields from the inflated view,
 * plus the subnet-key string from resources that onCreate then uses to read the passed subnet
 * list. Unbind clears the three view fields and the target.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.vlsm;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.ui.SlidingTabLayout;

public class VlsmCalculatorOutputActivity_ViewBinding<T extends VlsmCalculatorOutputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VlsmCalculatorOutputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these three ids fails here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lt_pager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.lt_tabs, "field 'mSlidingTabLayout'", SlidingTabLayout.class);

    Resources res = source.getResources();
    target.TOOL_SUBNETS_KEY = res.getString(R.string.vlsm_tool_subnets_key);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;

    this.target = null;
  }
}
