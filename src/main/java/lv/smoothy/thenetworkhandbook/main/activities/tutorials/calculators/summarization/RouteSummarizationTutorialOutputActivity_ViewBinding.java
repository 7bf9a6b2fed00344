/*
 * Connects RouteSummarizationTutorialOutputActivity to its views, click handlers and resources.
 * The constructor looks up the toolbar, pager, both buttons and the progress bar in the source
 * view, and wires the Back and Next buttons to onBackButtonPressed and onNextButtonPressed. It
 * also reads the extras key string. unbind nulls the activity's view fields and removes both click
 * listeners, using the button references kept in this object.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization;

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

public class RouteSummarizationTutorialOutputActivity_ViewBinding<T extends RouteSummarizationTutorialOutputActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the Back button's click listener after the activity's own field has
   * been cleared.
   */
  private View backButtonView;

  /**
   * Kept for the same reason, for the Next button's listener.
   */
  private View nextButtonView;

  @UiThread
  public RouteSummarizationTutorialOutputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lt_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lt_pager, "field 'mViewPager'", ViewPager.class);
    // The view is looked up once and used both for the typed field and for the click listener. The
    // lookup throws if btn_back is missing, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackButton' and method 'onBackButtonPressed'");
    target.mBackButton = Utils.castView(view, R.id.btn_back, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's deferred
    // reset, so a rapid double tap moves the pager by one page only.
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

    // The key string comes from the source view's resources, the same resource the input activity
    // uses to put the result into the extras.
    target.SUMMARIZATION_ADDRESSES_KEY = source.getResources().getString(R.string.summarization_tutorial_address_holders_key);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mViewPager = null;
    target.mBackButton = null;
    target.mNextButton = null;
    target.mTutorialStepsProgressBar = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which they
    // captured through the final target parameter.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
