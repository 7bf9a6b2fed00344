/*
 * Checks the input validators one input at a time, comparing either "ok" or the exact reason each
 * validator returns. The helper check flattens a ValidationResult into one string, so each
 * assertion covers both the verdict and the message users see. The cases sit on boundaries: null
 * and blank text, prefix 0, the int range, the 255 limit, and signs and prefixes in radix input.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CidrIPv4FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CidrIPv6FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CorrectIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NumberIsLessThan255FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.BinaryFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.DecimalFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.HexadecimalFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric.OctalFormatValidator;

public class InputValidatorsTest {

    /** The reason a validator gives, or "ok" when the input passes. */
    private static String check(GenericValidator<String> validator, String input) {
        ValidationResult result = validator.validate(input);
        // The reason is read only for failing results.
        return result.isValid() ? "ok" : result.getReason();
    }

    @Test
    public void textValidators() {
        // Null counts as empty.
        assertEquals("Value cannot be empty", check(new NotEmptyStringValidator(), null));
        // Whitespace alone is not treated as empty.
        assertEquals("ok", check(new NotEmptyStringValidator(), " "));
        // Prefix 0 is accepted, and an address without a prefix is refused.
        assertEquals("ok", check(new CidrIPv4FormatValidator(), "0.0.0.0/0"));
        assertEquals("Address must follow the CIDR notation e.g. 192.168.1.0/24", check(new CidrIPv4FormatValidator(), "192.0.2.1"));
        assertEquals("ok", check(new CidrIPv6FormatValidator(), "::/0"));
        // g is not a hex digit, so the whole address fails the IPv6 check.
        assertEquals("Address must follow the CIDR notation e.g. 2001:db8::/64", check(new CidrIPv6FormatValidator(), "2001:db8::g/64"));
    }

    @Test
    public void countValidators() {
        // 2147483648 is Integer.MAX_VALUE + 1, so a value outside the int range counts as "not a
        // number".
        assertEquals("Value must be a number", check(new CorrectIntegerFormatValidator(), "2147483648"));
        // 255 itself passes, so the limit is inclusive, and a decimal fraction is refused as not a
        // number.
        assertEquals("ok", check(new NumberIsLessThan255FormatValidator(), "255"));
        assertEquals("Number must be less than 255", check(new NumberIsLessThan255FormatValidator(), "256"));
        assertEquals("Value must be a number", check(new NumberIsLessThan255FormatValidator(), "1.5"));
    }

    @Test
    public void radixValidators() {
        // A leading minus sign is accepted for decimal input.
        assertEquals("ok", check(new DecimalFormatValidator(), "-42"));
        assertEquals("Number is not decimal", check(new DecimalFormatValidator(), "4a"));
        assertEquals("Number is not binary", check(new BinaryFormatValidator(), "12"));
        // 7FFFFFFF, which is Integer.MAX_VALUE, passes, but a 0x prefix is refused.
        assertEquals("ok", check(new HexadecimalFormatValidator(), "7FFFFFFF"));
        assertEquals("Number is not hexadecimal", check(new HexadecimalFormatValidator(), "0x1F"));
        // 8 is not an octal digit.
        assertEquals("Number is not octal", check(new OctalFormatValidator(), "8"));
    }
}
