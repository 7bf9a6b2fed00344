/*
 * Exercises each single-screen tool the way a user would: start the activity, type into fields or
 * pick spinner positions, trigger the toolbar action, and read back the text views or the
 * TextInputLayout errors. The field activity holds the screen that start set, and every other
 * helper reads from it, so start must run first in each test. generate bundles typing a count,
 * triggering the action and checking the generated rows; rejected counts are checked by confirming
 * that the previous rows are left unchanged.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.hash.HashCalculatorActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.ipv4address.Ipv4AddressCalculatorActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.ipv6address.Ipv6AddressCalculatorActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.converters.NumberConverterActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.converters.ServiceLookupActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.generators.ip.IPv4GeneratorActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.generators.mac.MacGeneratorActivity;
import lv.smoothy.thenetworkhandbook.main.activities.tools.generators.port.PortGeneratorActivity;

/**
 * Each tool as a user meets it: start the screen, type, pick the toolbar action, read the views.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleScreenToolsTest {

    /**
     * The screen under test; each helper below finds its views here.
     */
    private Activity activity;

    private void start(Class<? extends Activity> screen) {
        activity = Robolectric.setupActivity(screen);
        // Runs the tasks the screen posted while starting, so the views and the toolbar menu are
        // ready before the test types.
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void select(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    /** Taps the action in the toolbar, which hands it on to the fragment. */
    private void pick(int action) {
        Toolbar toolbar = activity.findViewById(R.id.lt_toolbar);
        // With flags 0, the menu item is invoked as if it had been selected. An id that is missing
        // from the toolbar menu does nothing, and the later assertions then fail.
        toolbar.getMenu().performIdentifierAction(action, 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String error(int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Turns the layout's error into a String, with null when no error is set, so tests can use
        // assertNull and compare strings.
        return error == null ? null : error.toString();
    }

    /** Generates the rows and checks their count and each row. */
    private void generate(String count, int rows, Predicate<String> row) {
        type(R.id.et_number_to_generate, count);
        pick(R.id.action_generate);
        LinearLayout container = activity.findViewById(R.id.lt_generated_items_container);
        // The container holds exactly one child per generated row, so its child count is the
        // number of rows.
        assertEquals(rows, container.getChildCount());
        for (int i = 0; i < rows; i++) {
            String text = ((TextView) container.getChildAt(i)).getText().toString();
            // The row text is the failure message, so a failing assertion names the offending row.
            assertTrue(text, row.test(text));
        }
    }

    @Test
    public void hashCalculatorDigestsTheText() {
        start(HashCalculatorActivity.class);
        type(R.id.et_hash_text, "abc");
        pick(R.id.action_generate);
        // These are the standard MD5, SHA-256 and CRC-32 values for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", text(R.id.tv_md5));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", text(R.id.tv_sha256));
        assertEquals("352441c2", text(R.id.tv_crc32));
        // Whirlpool gives a 512-bit digest, which is 128 hex characters.
        assertEquals(128, text(R.id.tv_whirlpool).length());
    }

    @Test
    public void ipv4CalculatorShowsTheSubnetOrTheError() {
        start(Ipv4AddressCalculatorActivity.class);
        type(R.id.et_network_address, "192.0.2.77/24");
        pick(R.id.action_generate);
        assertEquals("192.0.2.0/24", text(R.id.tv_network_address));
        assertEquals("192.0.2.1 - 192.0.2.254", text(R.id.tv_subnet_range));
        assertEquals("192.0.2.255", text(R.id.tv_subnet_broadcast));
        assertEquals("255.255.255.0", text(R.id.tv_subnet_mask));
        assertEquals("0.0.0.255", text(R.id.tv_subnet_wildcard));
        // A /24 leaves 8 host bits: 256 addresses minus the network and broadcast addresses gives
        // 254 hosts.
        assertEquals("254", text(R.id.tv_subnet_size));

        type(R.id.et_network_address, "192.0.2.300/24");
        pick(R.id.action_generate);
        // An octet of 300 is above 255, so the same field must now show the CIDR error.
        assertEquals("Address must follow the CIDR notation e.g. 192.168.1.0/24", error(R.id.til_ipv4addressWrapper));
    }

    @Test
    public void ipv6CalculatorTellsGlobalFromSiteLocal() {
        start(Ipv6AddressCalculatorActivity.class);
        type(R.id.et_network_address, "2001:db8::1/64");
        pick(R.id.action_generate);
        assertEquals("2001:db8::/64", text(R.id.tv_compressed_address));
        assertEquals("2001:0db8:0000:0000:ffff:ffff:ffff:ffff", text(R.id.tv_last_host));
        // A /64 leaves 64 host bits, so the size is 2^64 = 18446744073709551616, and the last host
        // sets all of those bits.
        assertEquals("18446744073709551616", text(R.id.tv_network_size));
        assertEquals("Global Unicast", text(R.id.tv_address_type));

        type(R.id.et_network_address, "fec0::1/64");
        pick(R.id.action_generate);
        // fec0:: lies in the site-local range, unlike 2001:db8::, which the test expects to be
        // reported as global unicast.
        assertEquals("Site Local", text(R.id.tv_address_type));

        type(R.id.et_network_address, "2001:db8::/129");
        pick(R.id.action_generate);
        // A prefix of 129 is longer than the 128 bits an IPv6 address has.
        assertEquals("Address must follow the CIDR notation e.g. 2001:db8::/64", error(R.id.til_ipv6addressWrapper));
    }

    @Test
    public void numberConverterReadsThePickedBase() {
        start(NumberConverterActivity.class);
        // Position 2 is read as hexadecimal: ff becomes 255, which is 11111111 in binary and 377
        // in octal.
        select(R.id.spinner_input_type, 2);
        type(R.id.et_number_to_convert, "ff");
        pick(R.id.action_calculate);
        assertEquals("255", text(R.id.tv_decimal));
        assertEquals("11111111", text(R.id.tv_binary));
        assertEquals("FF", text(R.id.tv_hexadecimal));
        assertEquals("377", text(R.id.tv_octal));

        select(R.id.spinner_input_type, 1);
        // Position 1 is read as binary, and the digit 2 makes "102" invalid.
        type(R.id.et_number_to_convert, "102");
        pick(R.id.action_calculate);
        assertEquals("Number is not binary", error(R.id.til_numberInputWrapper));
    }

    @Test
    public void serviceLookupFindsByNameOrPort() {
        start(ServiceLookupActivity.class);
        AutoCompleteTextView input = activity.findViewById(R.id.acet_service_name);
        // The suggestion list is filled when the screen starts, before anything is typed.
        assertTrue(input.getAdapter().getCount() > 20);

        type(R.id.acet_service_name, "SSH");
        pick(R.id.action_calculate);
        // A successful lookup leaves no error on the field.
        assertNull(error(R.id.til_serviceWrapper));
        assertEquals("22", text(R.id.tv_service_port));
        assertEquals("TCP", text(R.id.tv_service_protocol));

        // A number is looked up as a port, giving the service name and its abbreviation.
        type(R.id.acet_service_name, "53");
        pick(R.id.action_calculate);
        assertEquals("domain", text(R.id.tv_service_name));
        assertEquals("DNS", text(R.id.tv_service_abbrevation));

        type(R.id.acet_service_name, "no-such-service");
        pick(R.id.action_calculate);
        assertEquals("No service is named or numbered no-such-service", error(R.id.til_serviceWrapper));

        type(R.id.acet_service_name, "");
        pick(R.id.action_calculate);
        assertEquals("Value cannot be empty", error(R.id.til_serviceWrapper));
    }

    @Test
    public void ipv4GeneratorListsAddressesOfTheClass() {
        start(IPv4GeneratorActivity.class);
        select(R.id.sp_ip_class, 2);
        // At position 2, the first octet must be 192 to 223 and the last octet 0.
        generate("7", 7, row -> row.matches("(19[2-9]|2[01][0-9]|22[0-3])\\.\\d{1,3}\\.\\d{1,3}\\.0"));

        // A rejected count leaves the last rows in place.
        generate("256", 7, row -> true);
        assertEquals("Number must be less than 255", error(R.id.til_number_to_generate));
    }

    @Test
    public void macGeneratorUsesThePickedDelimiter() {
        start(MacGeneratorActivity.class);
        select(R.id.sp_mac_delimiter, 1);
        // At position 1, six pairs of hex digits are joined by colons; at position 2, three groups
        // of four are joined by dots.
        generate("4", 4, row -> row.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        select(R.id.sp_mac_delimiter, 2);
        generate("3", 3, row -> row.matches("[0-9A-F]{4}\\.[0-9A-F]{4}\\.[0-9A-F]{4}"));

        // An empty count is refused, and the 3 rows from the previous call remain.
        generate("", 3, row -> true);
        assertEquals("Value cannot be empty", error(R.id.til_number_to_generate));
    }

    @Test
    public void portGeneratorKeepsToThePickedRange() {
        start(PortGeneratorActivity.class);
        select(R.id.sp_port_type, 1);
        // At position 1, every port is at most 1023; at position 3, every port is at least 49152.
        generate("20", 20, row -> Integer.parseInt(row) <= 1023);
        select(R.id.sp_port_type, 3);
        generate("20", 20, row -> Integer.parseInt(row) >= 49152);

        // A non-numeric count is refused, and the 20 rows from the previous call remain.
        generate("ten", 20, row -> true);
        assertEquals("Value must be a number", error(R.id.til_number_to_generate));
    }
}
