/*
 * Fills VlsmTutorialOutputActivity's five view fields and four key strings when it is bound. It
 * also attaches click listeners to the back and next buttons that call the activity's
 * onBackButtonPressed and onNextButtonPressed. The two button views are kept in fields so that
 * unbind can remove those listeners, after clearing the view references and target.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class VlsmTutorialOutputActivity_ViewBinding<T extends VlsmTutorialOutputActivity> implements Unbinder {
  protected T target;

  private View backButtonView;

  private View nextButtonView;

  /**
   * Each required lookup throws if its id is missing or of the wrong type, naming the field in the
   * message.
   */
  @UiThread
  public VlsmTutorialOutputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lt_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the mBackButton field and its click handler, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackButton' and method 'onBackButtonPressed'");
    target.mBackButton = Utils.castView(view, R.id.btn_back, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextButton' and method 'onNextButtonPressed'");
    target.mNextButton = Utils.castView(view, R.id.btn_next, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonPressed();
      }
    });
    target.mTutorialStepsProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_steps, "field 'mTutorialStepsProgressBar'", ProgressBar.class);

    Resources res = source.getResources();
    target.SUBNET_ADDRESS_KEY = res.getString(R.string.vlsm_tutorial_subnet_address_key);
    target.SUBNET_INFO_BEANS_KEY = res.getString(R.string.vlsm_tutorial_subnet_info_beans_key);
    target.SORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key);
    target.UNSORTED_SUBNET_HOLDERS_KEY = res.getString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mViewPager = null;
    target.mBackButton = null;
    target.mNextButton = null;
    target.mTutorialStepsProgressBar = null;

    // Removing the listeners stops the buttons from calling back into the activity after
    // unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
