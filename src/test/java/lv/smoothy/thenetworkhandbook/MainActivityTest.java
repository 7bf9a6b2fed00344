/*
 * Drives the main screen under Robolectric. list() lays out the list held by the content fragment,
 * row() finds a laid-out row by its text, and tapRow() clicks that row and returns the Intent the
 * click started. selectDrawerItem() swaps the content through the navigation drawer, so it has to
 * run before tapRow() whenever the wanted row lives in another section. The route summarization
 * and tutorial tests reuse these helpers to reach their screens.
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.references.ReferenceViewerActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static RecyclerView list(MainActivity activity) {
        RecyclerView list = (RecyclerView) activity.getFragmentManager().findFragmentById(R.id.fragment_content_container).getView();
        // A RecyclerView creates no child rows until it is measured and laid out. The fixed 1080
        // by 4000 pixel size turns rows into children that getChildAt can see, and rows placed
        // beyond 4000 pixels would stay absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to TextView, so this only works while every laid-out row is a
            // TextView.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static Intent tapRow(MainActivity activity, String text) {
        row(list(activity), text).performClick();
        // Returns null when the click started no activity.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static void selectDrawerItem(MainActivity activity, int id) {
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);
        navigationView.getMenu().performIdentifierAction(id, 0);
        // Applies the fragment swap at once, so the next list() call sees the new section's list
        // instead of the old one.
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsOnToolsListAndTapOpensTheRowsActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = list(activity);
        assertEquals("Calculators", ((TextView) list.getChildAt(0)).getText().toString());
        // Counts adapter items, not laid-out children, so rows that are not on screen count too.
        assertEquals(13, list.getAdapter().getItemCount());

        Intent intent = tapRow(activity, "Hash Calculator");
        assertEquals("lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.hash.HashCalculatorActivity", intent.getComponent().getClassName());
    }

    @Test
    public void drawerSwapsInReferencesAndTutorials() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        selectDrawerItem(activity, R.id.menu_drawer_references);
        Intent intent = tapRow(activity, "Network Topologies");
        assertEquals(ReferenceViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("references/network_topologies.html", intent.getStringExtra("FILE_URL"));

        selectDrawerItem(activity, R.id.menu_drawer_tutorials);
        intent = tapRow(activity, "VLSM Subnetting");
        assertTrue(intent.getComponent().getClassName().endsWith(".VlsmTutorialInputActivity"));
    }
}
