/*
 * Inflates dialog_about, binds its two views, writes the installed version into the version line
 * and makes the close button dismiss the dialog. The Unbinder is taken in onCreateView and
 * released in onDestroyView, so the bound fields live exactly as long as the dialog's view.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;

/**
 * Dialog with the application's name, version and what it does, and a button that closes it.
 */
public class AboutDialog extends AppCompatDialogFragment
{
  private static final String _DEBUG_TAG = AboutDialog.class.getSimpleName();
  /**
   * onDestroyView calls unbind on this field, which relies on onCreateView having bound it first.
   */
  private Unbinder mUnbinder;

  @BindView(R.id.tv_about_version)
  TextView mTextViewVersion;
  @BindView(R.id.button2)
  Button mButtonClose;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.dialog_about, container, false);
    mUnbinder = ButterKnife.bind(this, rootView);
    try {
      // The version name comes from the installed package and is formatted into the about_version
      // string. If the lookup fails, the trace is printed and the version view keeps its layout
      // text.
      String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
      mTextViewVersion.setText(getString(R.string.about_version, versionName));
    } catch (PackageManager.NameNotFoundException ex) {
      ex.printStackTrace();
    }
    mButtonClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this call both view fields are null, so no code may touch them once the view is
    // destroyed.
    mUnbinder.unbind();
  }
}
