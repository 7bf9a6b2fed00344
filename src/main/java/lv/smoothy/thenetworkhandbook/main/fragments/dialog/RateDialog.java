/*
 * Holds the rating dialog and its two listeners. The rate button stays disabled until the rating
 * bar first reports a change; the click handler then reads the rating at that moment and either
 * opens a store link or swaps this dialog for a FeedbackDialog. Beyond the bound views, the only
 * shared state is mContext, which must hold an AppCompatActivity when a low rating is sent.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;

/**
 * This dialog asks user to rate this application. The rate button is enabled once a rating is
 * chosen. A rating of four stars or more opens Play Market (app link first, URL link as fallback);
 * a lower rating opens the feedback dialog instead.
 * <p/>
 * <b>Note:</b> Views and strings are bound with <code>Butterknife</code>.
 */
public class RateDialog extends AppCompatDialogFragment
{
  private static final String _DEBUG_TAG = RateDialog.class.getSimpleName();
  private Context mContext;
  private Unbinder mUnbinder;

  /**
   * These fields are package-private so RateDialog_ViewBinding can assign and clear them.
   */
  @BindView(R.id.rating_application)
  RatingBar mRatingBar;
  @BindView(R.id.button2)
  Button mButtonRate;

  @BindString(R.string.action_rate)
  String mRate;
  @BindString(R.string.tnh_market_link_via_app)
  String mAppMarketLink;
  @BindString(R.string.tnh_market_link_via_url)
  String mUrlMarketLink;

  static {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.dialog_rate_us, container, false);
    mUnbinder = ButterKnife.bind(this, rootView);
    /* Five stars, rated in whole-star steps */
    mRatingBar.setMax(5);
    mRatingBar.setStepSize(1.0f);

    // The change listener below ignores fromUser, so any change to the rating enables the button,
    // and nothing disables it again while the view lives.
    mButtonRate.setEnabled(false);
    mButtonRate.setText(mRate);

    mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        mButtonRate.setEnabled(true);
      }
    });

    mButtonRate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With whole-star steps the rating is a whole number up to 5; 4 or 5 goes to the store,
        // while 3, for example, opens FeedbackDialog.
        if (mRatingBar.getRating() >= 4) {
          try {
            // If no installed app can view mAppMarketLink, startActivity throws
            // ActivityNotFoundException and the web link in mUrlMarketLink is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAppMarketLink)));
          } catch (ActivityNotFoundException aex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrlMarketLink)));
          }
        } else {
          FeedbackDialog feedbackDialog = new FeedbackDialog();
          // The cast requires the host to be an AppCompatActivity. mContext is set in onAttach and
          // cleared in onDestroyView, so it is valid here while the view exists, and the new
          // dialog is shown before this one goes away.
          feedbackDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), null);
          // Dismissing leaves only the feedback dialog on screen.
          dismiss();
        }
      }
    });

    return rootView;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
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
    mContext = null;
    // Unbinding twice throws IllegalStateException, so each created view must be destroyed exactly
    // once.
    mUnbinder.unbind();
  }
}
