/*
 * Shows a dialog with one message box and a send button. Pressing send builds an ACTION_SENDTO
 * email intent whose body is the typed message followed by a block of device details from
 * getDeviceInformation, then lets the user pick the sending app through a chooser. ButterKnife
 * fills the views and strings in onCreateView and clears the view fields in onDestroyView, so the
 * views are usable only between those two calls. The host context is kept from onAttach until the
 * view is destroyed.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;

public class FeedbackDialog extends AppCompatDialogFragment
{
  private static final String _DEBUG_TAG = FeedbackDialog.class.getSimpleName();
  private Context mContext;
  private Unbinder mUnbinder;

  /**
   * The view fields are package-private so that FeedbackDialog_ViewBinding, in the same package,
   * can assign and clear them; making them private breaks the binding.
   */
  @BindView(R.id.til_feedback_message)
  TextInputLayout mTextInputLayoutFeedbackMessage;
  @BindView(R.id.tie_feedback_message)
  TextInputEditText mEditTextFeedbackMessage;
  @BindView(R.id.button2)
  Button mButtonSend;

  /**
   * These strings are read from resources when the view is bound and are not cleared on unbind, so
   * they keep their values after onDestroyView.
   */
  @BindString(R.string.action_send)
  String mSend;
  @BindString(R.string.tnh_mail_to_recipient)
  String mRecipient;
  @BindString(R.string.tnh_mail_to_subject)
  String mSubject;
  @BindString(R.string.tnh_mail_to_client_intent)
  String mEmailClient;

  static {
    // Runs once when the class loads, so vector drawables referenced from layouts and resources
    // can inflate on older API levels.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.dialog_feedback, container, false);
    // Must run before any use of the view fields below, which are null until binding; the returned
    // Unbinder is released in onDestroyView.
    mUnbinder = ButterKnife.bind(this, rootView);
    try {
      // getDialog() or its window can be null, for example when the fragment is shown as an
      // embedded view; then the stack trace is printed and the dialog keeps its default gravity.
      getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
    mTextInputLayoutFeedbackMessage.setCounterEnabled(true);
    // The counter shows the typed length against 300 but does not cut the text, and the message is
    // sent at whatever length was typed.
    mTextInputLayoutFeedbackMessage.setCounterMaxLength(300);
    mButtonSend.setText(mSend);
    mButtonSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final Intent email = new Intent(Intent.ACTION_SENDTO);

        email.setData(Uri.parse(mRecipient));
        email.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        // Three newlines separate the user's text from the device block, e.g. "Hi" becomes
        // "Hi\n\n\n### Technical Information Start ###" followed by the detail lines.
        email.putExtra(Intent.EXTRA_TEXT, mEditTextFeedbackMessage.getText().toString() + "\n\n\n" + getDeviceInformation());

        // The chooser makes the system ask which app should send the mail, using mEmailClient as
        // its title, instead of going straight to a default.
        startActivity(Intent.createChooser(email, mEmailClient));
      }
    });
    return rootView;
  }


  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both overloads store the host; on platforms that call both, the second assignment stores the
    // same object.
    mContext = activity;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // mUnbinder.unbind throws IllegalStateException on a second call, so each onCreateView must be
    // matched by exactly one onDestroyView.
    mContext = null;
    mUnbinder.unbind();
  }

  /**
   * Return device information: brand, model, API level and version codename.
   *
   * @return Construct {@link String} with the information about device.
   */
  private String getDeviceInformation() {
    // Builds four detail lines between a start marker and an end marker, joined with "\n" and with
    // no trailing newline; on an API 23 device the API line reads "API: 23".
    StringBuilder builder = new StringBuilder();
    builder.append("### Technical Information Start ###");
    builder.append("\n");
    builder.append("Brand: ").append(Build.BRAND);
    builder.append("\n");
    builder.append("Model: ").append(Build.MODEL);
    builder.append("\n");
    builder.append("API: ").append(Build.VERSION.SDK_INT);
    builder.append("\n");
    builder.append("CODENAME: ").append(Build.VERSION.CODENAME);
    builder.append("\n");
    builder.append("### Technical Information End ###");

    return builder.toString();
  }
}
