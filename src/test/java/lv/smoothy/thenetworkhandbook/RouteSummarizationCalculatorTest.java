/*
 * Tests the route summarization calculator screen: opening it from the main list, adding networks
 * through the dialog, swiping rows away, and reading the summary the output fragment shows after
 * calculate(). calculate() fires the calculate menu action and runs the pending fragment
 * transaction, which puts the output fragment on screen in place of the list. summarize() builds
 * that output fragment directly from a given list instead. assertRows() checks each binary row of
 * the output against bits computed here and checks where the bold common part ends. TutorialsTest
 * reuses addNetwork().
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.summarization.RouteSummarizationActivity;
import lv.smoothy.thenetworkhandbook.main.decorations.SwipeToDeleteItemTouchCallback;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization.RouteSummarizationOutputFragment;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationCalculatorSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;

@RunWith(RobolectricTestRunner.class)
public class RouteSummarizationCalculatorTest {

    private static RouteSummarizationActivity open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Opening through the main list passes along the Intent the row click built, so the screen
        // starts with the extras the app gives it.
        return Robolectric.buildActivity(RouteSummarizationActivity.class, MainActivityTest.tapRow(main, "Route Summarization")).setup().get();
    }

    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Measures and lays out the list so that its rows exist as children and their view holders
        // can be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static void calculate(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_calculate));
        // Runs the output fragment swap at once, so its views can be read right after.
        activity.getFragmentManager().executePendingTransactions();
    }

    /** Each binary row: the address, then its own bits with the bold common part of the given length. */
    private static void assertRows(Activity activity, int commonLength, String... addresses) {
        LinearLayout rows = activity.findViewById(R.id.lt_binary_representations);
        assertEquals(addresses.length, rows.getChildCount());
        for (int i = 0; i < addresses.length; i++) {
            CharSequence row = ((TextView) rows.getChildAt(i)).getText();
            StringBuilder binary = new StringBuilder();
            for (String octet : addresses[i].split("\\.")) {
                // Writes each octet as eight binary digits: 5 gives 101, which %8s pads with five
                // spaces that then become 00000101.
                binary.append('.').append(String.format("%8s", Integer.toBinaryString(Integer.parseInt(octet))).replace(' ', '0'));
            }
            // The row text is the address, a line break, then the dotted binary with dots between
            // the octets.
            assertEquals(addresses[i] + "\n" + binary.substring(1), row.toString());
            Spanned spanned = (Spanned) row;
            // Only the first StyleSpan is checked; it marks the bold common part.
            StyleSpan bold = spanned.getSpans(0, row.length(), StyleSpan.class)[0];
            // The bold part starts after the address and the line break, and its length counts
            // bits plus dots. For example, 21 common bits cross two dots, so commonLength is 23.
            assertEquals(addresses[i].length() + 1 + commonLength, spanned.getSpanEnd(bold));
        }
    }

    @Test
    public void summarizesTheDefaultList() {
        RouteSummarizationActivity activity = open();
        calculate(activity);

        assertEquals("192.168.0.0/21", OlderScreensTest.text(activity, R.id.tv_summary_address));
        assertEquals("255.255.248.0", OlderScreensTest.text(activity, R.id.tv_summary_mask));
        assertEquals("21", OlderScreensTest.text(activity, R.id.tv_matching_bits));
        // The third octets 1, 3 and 5 are 00000001, 00000011 and 00000101, which share their first
        // five bits. That gives 16 + 5 = 21 matching bits and the mask 255.255.248.0.
        assertRows(activity, 23, "192.168.1.0", "192.168.3.0", "192.168.5.0");
    }

    static void addNetwork(Activity activity, String address) {
        activity.findViewById(R.id.fab).performClick();
        // The fab opens the add dialog, which is then the latest AlertDialog shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_network_address)).setText(address);
        // With a valid address, the positive button adds the network and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void calculatesWhatIsAddedAfterTheScreenIsRecreated() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ActivityController<RouteSummarizationActivity> controller = Robolectric.buildActivity(RouteSummarizationActivity.class, MainActivityTest.tapRow(main, "Route Summarization")).setup();
        // Recreated while the result shows, then back to the list (the platform's Back pops it)
        calculate(controller.get());
        Activity activity = controller.recreate().get();
        // The output fragment is on the back stack, so popping it returns to the list as restored
        // after recreation.
        activity.getFragmentManager().popBackStackImmediate();
        addNetwork(activity, "192.168.16.0");
        calculate(activity);
        // In the third octet, 16 is 00010000 and 1 is 00000001, leaving three common bits there:
        // 16 + 3 = 19.
        assertEquals("192.168.0.0/19", OlderScreensTest.text(activity, R.id.tv_summary_address));
    }

    @Test
    public void addDialogValidatesThenAddsTheNetwork() {
        RouteSummarizationActivity activity = open();
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText address = dialog.findViewById(R.id.et_network_address);
        TextInputLayout til = dialog.findViewById(R.id.til_network_address);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button validates before closing. An empty field and a three-part address
        // each set an error on the TextInputLayout and keep the dialog open.
        assertEquals("Value cannot be empty", til.getError());
        address.setText("192.168.1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Address must follow the IPv4 notation e.g. 192.168.1.0", til.getError());
        assertTrue(dialog.isShowing());

        address.setText("192.168.16.0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Three default rows plus the added one.
        assertEquals(4, list(activity).getAdapter().getItemCount());

        calculate(activity);
        assertEquals("192.168.0.0/19", OlderScreensTest.text(activity, R.id.tv_summary_address));
        assertEquals("255.255.224.0", OlderScreensTest.text(activity, R.id.tv_summary_mask));
        // The 19 common bits cross two dots, so the bold part ends 21 characters after the line
        // break.
        assertRows(activity, 21, "192.168.1.0", "192.168.3.0", "192.168.5.0", "192.168.16.0");
    }

    /** Shows the output fragment for the given list, as the activity does on calculate. */
    private static Activity summarize(String... addresses) {
        // Started directly, not from the main list, so the activity gets no Intent extras.
        Activity activity = Robolectric.setupActivity(RouteSummarizationActivity.class);
        List<SummarizationHolder> holders = new ArrayList<>();
        for (String address : addresses) holders.add(new SummarizationHolder(address));
        Bundle bundle = new Bundle();
        // The output fragment reads its list from the items argument, which is wrapped with
        // Parceler.
        bundle.putParcelable("items", Parcels.wrap(new RouteSummarizationCalculatorSubmitResult(holders)));
        Fragment output = new RouteSummarizationOutputFragment();
        output.setArguments(bundle);
        // Replacing the content container is what puts the output on screen, and
        // executePendingTransactions makes it appear before this method returns.
        activity.getFragmentManager().beginTransaction().replace(R.id.fragment_content_container, output).commit();
        activity.getFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void outputSplitsAtTheMatchingBitsAndKeepsRowsWithTheirAddresses() {
        // 14 bits: one dot in the common part; the unsorted order must stay as entered
        Activity activity = summarize("100.19.0.0", "100.16.0.0", "100.18.0.0", "100.17.0.0");
        assertEquals("100.16.0.0/14", OlderScreensTest.text(activity, R.id.tv_summary_address));
        assertEquals("255.252.0.0", OlderScreensTest.text(activity, R.id.tv_summary_mask));
        assertRows(activity, 15, "100.19.0.0", "100.16.0.0", "100.18.0.0", "100.17.0.0");
    }

    @Test
    public void swipeDeletesWithUndoButNotTheLastRow() throws Exception {
        RouteSummarizationActivity activity = open();
        RecyclerView list = list(activity);
        // ItemTouchHelper keeps its callback in a private field, which is read here by reflection.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // An attached ItemTouchHelper registers itself as an item decoration, so the loop
            // finds it among them.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        SwipeToDeleteItemTouchCallback swipe = (SwipeToDeleteItemTouchCallback) field.get(helper);

        // Calls onSwiped directly instead of simulating a drag gesture.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        // Pressing the snackbar's undo action puts the removed row back in its old place.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is laid out again before this read so that the restored row has a view holder.
        assertEquals("192.168.1.0", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        list = list(activity);
        // With two rows left, the first can still be swiped left.
        assertEquals(ItemTouchHelper.LEFT, swipe.getSwipeDirs(list, list.findViewHolderForAdapterPosition(0)));
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        list = list(activity);
        // With one row left, getSwipeDirs returns 0, so the last row cannot be swiped away.
        assertEquals(0, swipe.getSwipeDirs(list, list.findViewHolderForAdapterPosition(0)));

        // One address matches itself in all 32 bits
        calculate(activity);
        assertEquals("192.168.5.0/32", OlderScreensTest.text(activity, R.id.tv_summary_address));
    }
}
