/*
 * Fills AboutDialog's version text view and close button from views under the source view. unbind
 * sets both fields and its own target to null, so a second unbind throws IllegalStateException.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Butterknife returns this object for AboutDialog. dialog_about must contain both ids with
 * matching view classes, or the constructor throws.
 */
public class AboutDialog_ViewBinding<T extends AboutDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AboutDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'mTextViewVersion'", TextView.class);
    // The close button is looked up by the id button2, so that id, not the field name, is what the
    // layout must provide.
    target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mButtonClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this with a null target means unbind was already called once for this dialog's
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewVersion = null;
    target.mButtonClose = null;

    this.target = null;
  }
}
