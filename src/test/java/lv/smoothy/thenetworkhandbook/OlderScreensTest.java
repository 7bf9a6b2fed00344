/*
 * Checks the older tool and tutorial screens by starting each activity directly with the extras it
 * reads, typing into fields, clicking buttons and reading TextViews. start() wraps the extras in
 * an Intent and runs the full create, start and resume cycle. click() idles the main looper
 * afterwards so that posted work finishes before a result is read. The value() overloads build the
 * single "value" extra that the conversion tutorials take, as a String or an int depending on the
 * screen. RouteSummarizationCalculatorTest reuses text() to read its summary fields.
 */
package lv.smoothy.thenetworkhandbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import lv.smoothy.thenetworkhandbook.references.ReferenceLoader;
import lv.smoothy.thenetworkhandbook.tools.converters.IpConverter;
import lv.smoothy.thenetworkhandbook.tools.converters.IpMapper;
import lv.smoothy.thenetworkhandbook.tools.converters.NumberConverter;
import lv.smoothy.thenetworkhandbook.tools.generators.IpGenerator;
import lv.smoothy.thenetworkhandbook.tools.generators.MacGenerator;
import lv.smoothy.thenetworkhandbook.tools.generators.PortGenerator;
import lv.smoothy.thenetworkhandbook.tools.ipanalyzer.Ipv4Analyzer;
import lv.smoothy.thenetworkhandbook.tools.ipanalyzer.Ipv6Analyzer;
import lv.smoothy.thenetworkhandbook.tools.routesummarization.IPv4RouteSummarization;
import lv.smoothy.thenetworkhandbook.tools.routesummarization.IPv6RouteSummarization;
import lv.smoothy.thenetworkhandbook.tools.vlsmsubnetcalculator.VLSMCalculatorInputForm;
import lv.smoothy.thenetworkhandbook.tools.vlsmsubnetcalculator.VLSMOutputSwitcher;
import lv.smoothy.thenetworkhandbook.tutorials.bintodecconversion.BinDecConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.dectobinconversion.DecBinConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.dectohexconversion.DecHexConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.dectooctconversion.DecOctConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.hextodecconversion.HexDecConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.octtodecconversion.OctDecConversionOutput;
import lv.smoothy.thenetworkhandbook.tutorials.routesummarization.SummarizationTutorialInputForm;
import lv.smoothy.thenetworkhandbook.tutorials.routesummarization.SummarizationTutorialOutputForm;
import lv.smoothy.thenetworkhandbook.tutorials.vlsmsubnetcalculation.VLSMCalculationTutorialInputForm;
import lv.smoothy.thenetworkhandbook.tutorials.vlsmsubnetcalculation.VLSMCalculationTutorialOutputForm;
import lv.smoothy.thenetworkhandbook.utils.Subnet;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    static <T extends Activity> T start(Class<T> activityClass, Bundle extras) {
        // Intent.putExtras copies the bundle's entries, so an empty Bundle starts the screen with
        // no extras.
        return Robolectric.buildActivity(activityClass, new Intent().putExtras(extras)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text; nothing is validated or converted until click().
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Bundle value(String value) {
        Bundle b = new Bundle();
        b.putString("value", value);
        return b;
    }

    static Bundle value(int value) {
        Bundle b = new Bundle();
        b.putInt("value", value);
        return b;
    }

    @Test
    public void ipConverterShowsEveryNotationAndMarksInvalidInput() {
        // Runs AsyncTask work inline on the calling thread, so the converted fields are already
        // filled when click() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IpConverter activity = start(IpConverter.class, new Bundle());
        type(activity, R.id.et_all_to_all_conversion, "0x1.0x2.0x3.0x4");
        click(activity, R.id.b_convert);
        assertEquals("1.2.3.4", text(activity, R.id.tv_conv_dec_dot));
        assertEquals("16909060", text(activity, R.id.tv_conv_dec_undot));
        assertEquals("0x01.0x02.0x03.0x04", text(activity, R.id.tv_conv_hex_dot));
        assertEquals("0x01020304", text(activity, R.id.tv_conv_hex_undot));
        // Octal output pads each octet to four digits; the values 1 to 4 have the same digits in
        // octal.
        assertEquals("0001.0002.0003.0004", text(activity, R.id.tv_conv_oct_dot));
        assertEquals("00000001.00000010.00000011.00000100", text(activity, R.id.tv_conv_bin));

        // Hex parts without the 0x prefix are read too: c0 is 192 and a8 is 168.
        type(activity, R.id.et_all_to_all_conversion, "c0.a8.01.01");
        click(activity, R.id.b_convert);
        assertEquals("192.168.1.1", text(activity, R.id.tv_conv_dec_dot));

        EditText input = activity.findViewById(R.id.et_all_to_all_conversion);
        type(activity, R.id.et_all_to_all_conversion, "1.2.3");
        // Typing alone sets no error; the error appears only after the convert click.
        assertNull(input.getError());
        click(activity, R.id.b_convert);
        assertEquals(activity.getString(R.string.err_invalid_ip_format), input.getError().toString());
        // The rejected input leaves the last good result on screen.
        assertEquals("192.168.1.1", text(activity, R.id.tv_conv_dec_dot));
    }

    @Test
    public void ipMapperMapsBothWays() {
        IpMapper activity = start(IpMapper.class, new Bundle());
        type(activity, R.id.et_input_address, "1.2.3.4");
        click(activity, R.id.btn_mapper_submit);
        assertEquals("0000:0000:0000:0000:0000:FFFF:0102:0304", text(activity, R.id.tv_mapped_address));

        ((Switch) activity.findViewById(R.id.sw_mapping_mode)).setChecked(true);
        // With the mode switch checked, the mapper runs the other way, from the mapped IPv6 form
        // back to IPv4.
        type(activity, R.id.et_input_address, "::ffff:1.2.3.4");
        click(activity, R.id.btn_mapper_submit);
        assertEquals("1.2.3.4", text(activity, R.id.tv_mapped_address));
    }

    @Test
    public void ipv6RouteSummarizationShowsTheCommonPrefix() {
        IPv6RouteSummarization activity = start(IPv6RouteSummarization.class, new Bundle());
        type(activity, R.id.et_leastIPAddress, "2001:db8::");
        type(activity, R.id.et_greatestIPAddress, "2001:db9:ffff::1");
        click(activity, R.id.b_analyse);
        assertEquals("2001:DB8::", text(activity, R.id.tv_route_summary_placeholder));
        // The second groups 0db8 and 0db9 differ only in their last bit. That leaves 16 + 15 = 31
        // shared leading bits, and the summary keeps 2001:db8 up to that bit.
        assertEquals("31", text(activity, R.id.tv_route_prefix_placeholder));
    }

    @Test
    public void summarizationTutorialWithNoCommonBitsGivesTheDefaultRoute() {
        Bundle summary = new Bundle();
        summary.putString("leastIP", "10.0.0.0");
        summary.putString("greatestIP", "138.0.0.0");
        Activity activity = start(SummarizationTutorialOutputForm.class, summary);
        assertEquals("0.0.0.0/0", text(activity, R.id.tut_sum_network_address_dec_PLACEHOLDER));
    }

    @Test
    public void conversionTutorialsExplainTheirValue() {
        Activity a = start(BinDecConversionOutput.class, value("1101"));
        assertEquals("1101 → (1*2^3)+(1*2^2)+(0*2^1)+(1*2^0)", text(a, R.id.tut_conversion_bin_to_dec_expon_PLACEHOLDER));
        // Each bit is multiplied by its power of two: 8 + 4 + 0 + 1 = 13.
        assertEquals("(1*8.0)+(1*4.0)+(0*2.0)+(1*1.0) = 13", text(a, R.id.tut_conversion_bin_to_dec_sum_PLACEHOLDER));

        a = start(DecBinConversionOutput.class, value(255));
        // 128 is the largest power of two that is not above 255.
        assertEquals("255 →128", text(a, R.id.tut_conversion_dec_to_bin_nearest_lowest_power_PLACEHOLDER));
        LinearLayout steps = a.findViewById(R.id.tut_dec_to_bin_layout);
        // Reads the second-to-last child of the steps layout and keeps the text after its first
        // line break, which must be the full binary form of 255.
        String last = ((TextView) steps.getChildAt(steps.getChildCount() - 2)).getText().toString();
        assertEquals("11111111", last.substring(last.indexOf('\n') + 1));

        a = start(DecHexConversionOutput.class, value(26));
        assertEquals("26 → 11010", text(a, R.id.tut_conversion_dec_to_hex_bin_PLACEHOLDER));
        // 26 is 11010 in binary. Padded to eight bits it splits into the nibbles 0001 and 1010,
        // which read as hex 1 and A.
        assertEquals("0001 1010", text(a, R.id.tut_conversion_dec_to_hex_splitted_PLACEHOLDER));
        assertEquals("1A", text(a, R.id.tut_conversion_dec_to_hex_converted_PLACEHOLDER));

        a = start(DecOctConversionOutput.class, value(26));
        assertEquals("26 → 11010", text(a, R.id.tut_conversion_dec_to_oct_bin_PLACEHOLDER));
        // For octal the bits split into groups of three from the right: 011 is 3 and 010 is 2,
        // giving 32.
        assertEquals("011 010", text(a, R.id.tut_conversion_dec_to_oct_splitted_PLACEHOLDER));
        assertEquals("32", text(a, R.id.tut_conversion_dec_to_oct_converted_PLACEHOLDER));

        a = start(HexDecConversionOutput.class, value("1A"));
        assertEquals("1A → 0001 1010", text(a, R.id.tut_conversion_hex_to_dec_bin_PLACEHOLDER));
        // The hex to decimal screen runs the same nibbles backwards to 26.
        assertEquals("0001 1010 → 26", text(a, R.id.tut_conversion_hex_to_dec_converted_PLACEHOLDER));

        a = start(OctDecConversionOutput.class, value("32"));
        assertEquals("32 → 011 010", text(a, R.id.tut_conversion_oct_to_dec_bin_PLACEHOLDER));
        assertEquals("011 010 → 26", text(a, R.id.tut_conversion_oct_to_dec_converted_PLACEHOLDER));
    }

    @Test
    public void everyOlderScreenOpensWithTheExtrasItReads() {
        Bundle none = new Bundle();
        Bundle subnets = new Bundle();
        // Two subnets needing 50 and 2 hosts, a starting address and a prefix of 24 stored as a
        // short; both VLSM output screens read this same bundle.
        subnets.putParcelableArrayList("mylist", new ArrayList<>(Arrays.asList(new Subnet("LAN", 50), new Subnet("WAN", 2))));
        subnets.putString("initip", "192.168.1.77");
        subnets.putShort("initpref", (short) 24);
        Bundle summary = new Bundle();
        summary.putString("leastIP", "172.16.4.0");
        summary.putString("greatestIP", "172.16.7.255");
        Bundle page = new Bundle();
        // The reference viewer gets a full asset URL under the URL key.
        page.putString("URL", "file:///android_asset/references/network_topologies.html");

        // Each row pairs an activity class with the extras it is started with; screens that read
        // nothing get the empty bundle.
        Object[][] screens = {
                {IpConverter.class, none}, {IpMapper.class, none}, {NumberConverter.class, none},
                {IpGenerator.class, none}, {MacGenerator.class, none}, {PortGenerator.class, none},
                {Ipv4Analyzer.class, none}, {Ipv6Analyzer.class, none},
                {IPv4RouteSummarization.class, none}, {IPv6RouteSummarization.class, none},
                {VLSMCalculatorInputForm.class, none}, {VLSMOutputSwitcher.class, subnets},
                {BinDecConversionOutput.class, value("1101")}, {DecBinConversionOutput.class, value(13)},
                {DecHexConversionOutput.class, value(26)}, {DecOctConversionOutput.class, value(26)},
                {HexDecConversionOutput.class, value("1A")}, {OctDecConversionOutput.class, value("32")},
                {SummarizationTutorialInputForm.class, none}, {SummarizationTutorialOutputForm.class, summary},
                {VLSMCalculationTutorialInputForm.class, none}, {VLSMCalculationTutorialOutputForm.class, subnets},
                {ReferenceLoader.class, page},
        };
        for (Object[] screen : screens) {
            // The unchecked cast is needed because the table stores the classes as Object.
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<? extends Activity>) screen[0], (Bundle) screen[1]);
            // Lets work the screen posted during setup run before the checks.
            ShadowLooper.idleMainLooper();
            assertNotNull(activity.findViewById(android.R.id.content));
            // isFinishing() turns true once a screen has called finish(), so this catches screens
            // that close themselves on the given extras.
            assertFalse(activity.isFinishing());
        }
    }
}
