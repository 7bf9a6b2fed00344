/*
 * Tests the route summarization and VLSM tutorials. Each test opens its input screen from the
 * Tutorials section of the main list, gets the output Intent through
 * VlsmCalculatorTest.calculate(), then starts the output activity with that Intent. It steps
 * through the pages with the next and back buttons. The output screens show one step per ViewPager
 * page, and text() reads only the page the pager currently shows.
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization.RouteSummarizationTutorialInputActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.summarization.RouteSummarizationTutorialOutputActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm.VlsmTutorialInputActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm.VlsmTutorialOutputActivity;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    private static <T extends Activity> T openFromTutorials(Class<T> activityClass, String row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(main, R.id.menu_drawer_tutorials);
        // The drawer must switch to Tutorials first, since both input screens are reached through
        // rows of that section.
        return Robolectric.buildActivity(activityClass, MainActivityTest.tapRow(main, row)).setup().get();
    }

    private static String text(Activity output, int id) {
        ViewPager pager = output.findViewById(R.id.lt_pager);
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so this finds the fragment of the current page.
        String tag = "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem();
        return ((TextView) output.getFragmentManager().findFragmentByTag(tag).getView().findViewById(id)).getText().toString();
    }

    private static void press(Activity output, int button) {
        output.findViewById(button).performClick();
        // Idles the main looper so that the page change and the button states settle before the
        // checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void summarizationDefaultsStepToTheSummaryRoute() {
        Intent intent = VlsmCalculatorTest.calculate(openFromTutorials(RouteSummarizationTutorialInputActivity.class, "Route Summarization"));
        Activity output = Robolectric.buildActivity(RouteSummarizationTutorialOutputActivity.class, intent).setup().get();
        // On the first step, back is disabled and the progress bar shows step 1.
        assertFalse(output.findViewById(R.id.btn_back).isEnabled());
        assertEquals(1, ((ProgressBar) output.findViewById(R.id.pb_steps)).getProgress());
        LinearLayout firstRow = (LinearLayout) ((LinearLayout) output.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.lt_pager + ":0").getView().findViewById(R.id.lt_expl_holder)).getChildAt(0);
        assertEquals("01100100.00010000.00000000.00000000", ((TextView) firstRow.findViewById(R.id.tv_binary)).getText().toString());

        press(output, R.id.btn_next);
        assertEquals("14", text(output, R.id.tv_matching_bits));
        // The bold common part takes the 14 bits and the one dot among them
        LinearLayout rows = output.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.lt_pager + ":1").getView().findViewById(R.id.lt_binary_representations);
        Spanned matching = (Spanned) ((TextView) rows.getChildAt(0)).getText();
        // This row's text begins with the binary digits and no address line, so the span ends
        // right at index 15.
        assertEquals(15, matching.getSpanEnd(matching.getSpans(0, matching.length(), StyleSpan.class)[0]));

        press(output, R.id.btn_next);
        assertEquals("14", text(output, R.id.tv_network_prefix));
        assertEquals("255.252.0.0", text(output, R.id.tv_network_mask));
        assertEquals("100.16.0.0/14", text(output, R.id.tv_network_base));
        // On the third and last step, next is disabled, back is enabled and the progress reaches
        // 3.
        assertFalse(output.findViewById(R.id.btn_next).isEnabled());
        assertTrue(output.findViewById(R.id.btn_back).isEnabled());
        assertEquals(3, ((ProgressBar) output.findViewById(R.id.pb_steps)).getProgress());
    }

    @Test
    public void vlsmDefaultsGiveOnePagePerSubnet() {
        Intent intent = VlsmCalculatorTest.calculate(openFromTutorials(VlsmTutorialInputActivity.class, "VLSM Subnetting"));
        Activity output = Robolectric.buildActivity(VlsmTutorialOutputActivity.class, intent).setup().get();
        ViewPager pager = output.findViewById(R.id.lt_pager);
        // The default subnets give five pages.
        assertEquals(5, pager.getAdapter().getCount());
        assertFalse(output.findViewById(R.id.btn_back).isEnabled());

        // Three presses move from page 0 to page 3, the step that allocates Subnet A.
        for (int i = 0; i < 3; i++) press(output, R.id.btn_next);
        assertEquals("Step 4: Allocate subnet Subnet A.", text(output, R.id.tv_tutorial_step));
        assertEquals("1.2.3.0/26", text(output, R.id.tv_network_base));

        press(output, R.id.btn_next);
        // A /27 spans 32 addresses, 64 to 95; without the network and broadcast addresses that
        // leaves .65 to .94.
        assertEquals("1.2.3.64/27", text(output, R.id.tv_network_base));
        assertEquals("1.2.3.65 - 1.2.3.94", text(output, R.id.tv_network_range));
        assertFalse(output.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void bothTutorialsCalculateAfterTheScreenIsRecreated() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.selectDrawerItem(main, R.id.menu_drawer_tutorials);
        // Recreating before any input checks that each input screen still calculates after its
        // state is rebuilt.
        Activity summarization = Robolectric.buildActivity(RouteSummarizationTutorialInputActivity.class, MainActivityTest.tapRow(main, "Route Summarization")).setup().recreate().get();
        RouteSummarizationCalculatorTest.addNetwork(summarization, "100.20.0.0");
        Intent intent = VlsmCalculatorTest.calculate(summarization);
        RouteSummarizationTutorialSubmitResult result = Parcels.unwrap(intent.getParcelableExtra(summarization.getString(R.string.summarization_tutorial_address_holders_key)));
        // The Intent carries the holders under the key from resources, wrapped with Parceler; the
        // count of five includes the added network.
        assertEquals(5, result.getSummarizationHolderList().size());
        Activity vlsm = Robolectric.buildActivity(VlsmTutorialInputActivity.class, MainActivityTest.tapRow(main, "VLSM Subnetting")).setup().recreate().get();
        assertEquals(VlsmTutorialOutputActivity.class.getName(), VlsmCalculatorTest.calculate(vlsm).getComponent().getClassName());
    }

    @Test
    public void invalidMajorNetworkOpensNoOutput() {
        VlsmTutorialInputActivity input = openFromTutorials(VlsmTutorialInputActivity.class, "VLSM Subnetting");
        ((EditText) input.findViewById(R.id.et_subnetMajorAddress)).setText("1.2.3.4");
        // A null Intent means no output screen was started, and the TextInputLayout shows an error
        // instead.
        assertNull(VlsmCalculatorTest.calculate(input));
        assertTrue(((TextInputLayout) input.findViewById(R.id.til_subnetMajorAddress)).getError().length() > 0);
    }
}
