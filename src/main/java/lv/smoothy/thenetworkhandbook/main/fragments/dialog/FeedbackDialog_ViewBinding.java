/*
 * Connects a FeedbackDialog to its inflated layout. The constructor looks up the button, input
 * layout and edit text by id and reads four strings from resources into the dialog's fields.
 * unbind later nulls the three view fields, and the binding holds its target only until then.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class FeedbackDialog_ViewBinding<T extends FeedbackDialog> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the given field if the id is
    // missing from the layout or the view has another type, so the layout must contain all three
    // ids.
    target.mButtonSend = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mButtonSend'", Button.class);
    target.mTextInputLayoutFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.til_feedback_message, "field 'mTextInputLayoutFeedbackMessage'", TextInputLayout.class);
    target.mEditTextFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.tie_feedback_message, "field 'mEditTextFeedbackMessage'", TextInputEditText.class);

    // The strings come from the inflated view's resources, so they follow that view's
    // configuration, such as its locale.
    Resources res = source.getResources();
    target.mSend = res.getString(R.string.action_send);
    target.mRecipient = res.getString(R.string.tnh_mail_to_recipient);
    target.mSubject = res.getString(R.string.tnh_mail_to_subject);
    target.mEmailClient = res.getString(R.string.tnh_mail_to_client_intent);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the four strings stay on the dialog.
    target.mButtonSend = null;
    target.mTextInputLayoutFeedbackMessage = null;
    target.mEditTextFeedbackMessage = null;

    this.target = null;
  }
}
