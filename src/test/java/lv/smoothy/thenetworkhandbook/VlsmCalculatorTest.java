/*
 * Drives the VLSM calculator through Robolectric: it opens the input screen from the main screen,
 * fires the calculate action, and then inspects either the output screen that was started or the
 * errors and dialogs left on the input screen. The helpers open, calculate and page are the shared
 * steps. calculate returns the started intent, or null when the input was refused, so tests can
 * tell a success from a rejection. The last test calls the subnet mask validator directly, without
 * any screen.
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.vlsm.VlsmCalculatorInputActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.vlsm.VlsmCalculatorOutputActivity;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable.SwipeableRecyclerViewAdapter;
import lv.smoothy.thenetworkhandbook.main.adapters.viewpager.VlsmCalculatorFragmentPagerAdapter;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.calculations.SubnetMaskValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.calculations.SubnetValidationArgs;

@RunWith(RobolectricTestRunner.class)
public class VlsmCalculatorTest {

    /**
     * Builds the input screen through the full lifecycle, using the intent that
     * MainActivityTest.tapRow returns for the row labelled "VLSM Calculator" on a freshly set-up
     * main screen.
     */
    private static VlsmCalculatorInputActivity open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        return Robolectric.buildActivity(VlsmCalculatorInputActivity.class, MainActivityTest.tapRow(main, "VLSM Calculator")).setup().get();
    }

    /**
     * Fires the calculate menu action directly, then takes the next activity the screen asked to
     * start. That is null when nothing was started, which is how the tests detect refused input.
     */
    static Intent calculate(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_calculate));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads a TextView from the fragment that the pager adapter returns for the currently shown
     * position, so the result depends on which tab is selected.
     */
    private static String page(Activity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.lt_pager);
        View page = ((VlsmCalculatorFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void allocatesTheDefaultsLargestFirstOnTabs() {
        Intent intent = calculate(open());
        assertEquals(VlsmCalculatorOutputActivity.class.getName(), intent.getComponent().getClassName());

        Activity output = Robolectric.buildActivity(VlsmCalculatorOutputActivity.class, intent).setup().get();
        // The first child of the tab bar holds one view per tab, which lets the test count, select
        // and click the tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) output.findViewById(R.id.lt_tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("IT", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("IT", page(output, R.id.vlsm_out_subnet_name));
        assertEquals("192.168.1.0/26", page(output, R.id.vlsm_out_subnet_address));
        assertEquals("192.168.1.63", page(output, R.id.vlsm_out_subnet_broadcast));

        tabs.getChildAt(1).performClick();
        // Runs the tasks the tab click posted, so the selection and the pager page have changed
        // before they are read.
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals("Marketing", page(output, R.id.vlsm_out_subnet_name));
        // A /28 is 16 addresses, .64 to .79. That leaves hosts .65 to .78, a mask of 256 − 16 =
        // 240 in the last octet, and a wildcard of 15.
        assertEquals("192.168.1.64/28", page(output, R.id.vlsm_out_subnet_address));
        assertEquals("192.168.1.65 - 192.168.1.78", page(output, R.id.vlsm_out_subnet_range));
        assertEquals("255.255.255.240", page(output, R.id.vlsm_out_subnet_mask));
        assertEquals("0.0.0.15", page(output, R.id.vlsm_out_subnet_wildcard));
        assertEquals("15", page(output, R.id.vlsm_out_subnet_size));
    }

    @Test
    public void calculatesAfterTheScreenIsRecreated() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // recreate() destroys the screen and builds a new one from its saved state, and get()
        // returns the new instance, which must still start the output screen.
        Activity activity = Robolectric.buildActivity(VlsmCalculatorInputActivity.class, MainActivityTest.tapRow(main, "VLSM Calculator")).setup().recreate().get();
        assertEquals(VlsmCalculatorOutputActivity.class.getName(), calculate(activity).getComponent().getClassName());
    }

    @Test
    public void tappingARowThatIsBeingRemovedOpensNoEditor() {
        RecyclerView list = RouteSummarizationCalculatorTest.list(open());
        // The row view is captured before the removal, because afterwards position 0 may belong to
        // a different row.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((SwipeableRecyclerViewAdapter) list.getAdapter()).onActionRemove(0);
        row.performClick();
        // No dialog has been shown in this test, so a null latest dialog means the click on the
        // removed row opened no editor.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusesABadAddressAndAListThatDoesNotFit() {
        VlsmCalculatorInputActivity activity = open();
        EditText address = activity.findViewById(R.id.et_subnetMajorAddress);
        address.setText("192.168.1.0");
        // A missing prefix must stop the action before any screen starts, and must show the CIDR
        // error under the address field.
        assertNull(calculate(activity));
        assertEquals("Address must follow the CIDR notation e.g. 192.168.1.0/24", ((TextInputLayout) activity.findViewById(R.id.til_subnetMajorAddress)).getError());

        // Tapping Marketing edits it to 100 hosts: 128 + 64 no longer fit in a /25
        address.setText("192.168.1.0/25");
        RouteSummarizationCalculatorTest.list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The latest dialog is the editor that the row click just opened.
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.et_subnet_size)).setText("100");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNull(calculate(activity));
        // After the refused calculation, the latest dialog is now the error alert rather than the
        // editor, and it must still be on screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not enough network address space allocated", Shadows.shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void validatorCountsBlocksPastTwoToTheThirty() {
        // 2^31 addresses wrapped to a negative int total and passed
        SubnetValidationArgs args = new SubnetValidationArgs("192.168.1.0/24", Collections.singletonList(new SubnetHolder("Big", 2000000000)));
        // The smallest power-of-two block that holds 2,000,000,000 is 2^31 = 2,147,483,648, one
        // past Integer.MAX_VALUE, so a /24 of 256 addresses must be reported as too small.
        assertFalse(new SubnetMaskValidator().validate(args).isValid());
    }
}
