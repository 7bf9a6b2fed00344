/*
 * Robolectric tests that select each navigation drawer item of the main activity and check the
 * result. They cover the reference viewer's loaded page and its keep-screen-on flag before and
 * after the setting changes, the feedback mail chooser, the rating dialog branching to the store
 * or to feedback, the about dialog opening and closing, and the purchases store intent. Drawer
 * selection and row taps go through MainActivityTest helpers. Started activities are read from the
 * activity's shadow and then built by hand with Robolectric.
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.opts.PreferenceActivity;
import lv.smoothy.thenetworkhandbook.main.activities.references.ReferenceViewerActivity;
import lv.smoothy.thenetworkhandbook.main.fragments.dialog.AboutDialog;
import lv.smoothy.thenetworkhandbook.main.fragments.dialog.FeedbackDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerItemsTest {

    /**
     * Goes through the drawer on each call and builds a new viewer, so a second call sees
     * preferences as they stand at that point.
     */
    private static ReferenceViewerActivity openReference(MainActivity activity, String row) {
        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_references);
        Intent intent = MainActivityTest.tapRow(activity, row);
        // The intent recorded by the row tap is launched here through the full lifecycle by
        // setup().
        return Robolectric.buildActivity(ReferenceViewerActivity.class, intent).setup().get();
    }

    private static boolean keepsScreenOn(ReferenceViewerActivity viewer) {
        // A bit test on the window flags, true only when the viewer has added the keep-screen-on
        // flag.
        return (viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static DialogFragment shownDialog(MainActivity activity) {
        // Runs posted work and pending transactions so a newly shown dialog is registered. Returns
        // the first added DialogFragment, or null when none is showing.
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) return (DialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void referenceRowShowsItsPageAndKeepDisplayOnSettingApplies() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ReferenceViewerActivity viewer = openReference(activity, "Network point cabling info");
        WebView webView = viewer.findViewById(R.id.reference_viewer);
        // The viewer loads the page as data with a base URL, and the check looks for the page's
        // title heading at the start of the body.
        assertTrue(Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<body>\n<h1>Network point cabling info</h1>\n"));
        // The flag is off by default, before the setting is switched on.
        assertFalse(keepsScreenOn(viewer));

        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_settings);
        // Settings starts PreferenceActivity rather than swapping in a fragment, and
        // getNextStartedActivity takes that intent off the shadow's queue.
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), settings.getComponent().getClassName());
        PreferenceActivity preferenceActivity = Robolectric.buildActivity(PreferenceActivity.class, settings).setup().get();
        // The preference screen lives in the framework fragment manager, not in the support
        // manager that the dialog helper searches.
        PreferenceFragment fragment = (PreferenceFragment) preferenceActivity.getFragmentManager().findFragmentById(R.id.fragment_content_container);
        ((SwitchPreference) fragment.findPreference("prefKeepDisplayOn")).setChecked(true);

        // A viewer built after the switch is checked has the flag set.
        assertTrue(keepsScreenOn(openReference(activity, "Network point cabling info")));
    }

    @Test
    public void feedbackSendStartsMailChooserWithTheMessage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_feedback);
        DialogFragment dialog = shownDialog(activity);
        assertTrue(dialog instanceof FeedbackDialog);
        ((EditText) dialog.getView().findViewById(R.id.tie_feedback_message)).setText("Great tools");
        // The click on button2 sends the message, starting a chooser that wraps the mail intent.
        dialog.getView().findViewById(R.id.button2).performClick();

        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getData().toString());
        // The typed message comes first, followed by two blank lines and a technical information
        // block.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Great tools\n\n\n### Technical Information Start ###"));
    }

    @Test
    public void rateOpensStoreForFiveStarsAndFeedbackForTwo() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_rate);
        DialogFragment dialog = shownDialog(activity);
        ((RatingBar) dialog.getView().findViewById(R.id.rating_application)).setRating(5);
        dialog.getView().findViewById(R.id.button2).performClick();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=lv.smoothy.thenetworkhandbook", store.getData().toString());

        ((RatingBar) dialog.getView().findViewById(R.id.rating_application)).setRating(2);
        dialog.getView().findViewById(R.id.button2).performClick();
        assertTrue(shownDialog(activity) instanceof FeedbackDialog);
        // Null because the store intent was already taken off the queue above, and the two-star
        // click adds nothing to it.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutShowsAndCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_about);
        DialogFragment dialog = shownDialog(activity);
        assertTrue(dialog instanceof AboutDialog);
        // The fragment is showing as a dialog, not embedded as a plain view.
        assertNotNull(dialog.getDialog());
        dialog.getView().findViewById(R.id.button2).performClick();
        // After the button is clicked, no added DialogFragment remains.
        assertNull(shownDialog(activity));
    }

    @Test
    public void purchasesOpensStore() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(activity, R.id.menu_drawer_purchases);
        // Purchases starts the store intent directly, with no dialog in between.
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=lv.smoothy.thenetworkhandbook", store.getData().toString());
    }
}
