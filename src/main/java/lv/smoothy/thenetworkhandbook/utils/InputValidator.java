/*
 * Checks user-entered strings against fixed regular expressions and numeric ranges, each method
 * returning true only on a full match or an in-range value. The IPv4 patterns cover decimal,
 * binary, hexadecimal and octal notations, dotted or not. IpUtils consults them in a fixed order
 * when converting input, so the first pattern that accepts a string decides how it is read. The
 * number patterns do the same for plain binary, hex and octal values.
 */
package lv.smoothy.thenetworkhandbook.utils;

import java.util.regex.Pattern;

public class InputValidator {

    /**
     * One octet from 0 to 255, allowing leading zeros up to three digits, so 7, 07, 007 and 249
     * match but 256 does not.
     */
    private static final String _255 = "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";
    private static final Pattern IPV4_PATTERN_DECIMAL_DOTTED = Pattern.compile("^(?:" + _255 + "\\.){3}" + _255 + "$");

    private static final Pattern IPV4_PATTERN_BINARY = Pattern.compile("^(([0-1]{1,8}\\.){3}([0-1]{1,8}))$");
    private static final Pattern IPV4_PATTERN_HEXADECIMAL_DOTTED = Pattern.compile("^(((0x)?([0-9]|[0-9][0-9]|[0-9][a-f]|[a-f][0-9]|[a-f][a-f]|[a-f])\\.){3}((0x)?([0-9]|[0-9][0-9]|[0-9][a-f]|[a-f][0-9]|[a-f][a-f]|[a-f])))$");
    private static final Pattern IPV4_PATTERN_HEXADECIMAL_UNDOTTED = Pattern.compile("^((0x)?(([0-9A-Fa-f]){8}))$");
    /**
     * Each octet is exactly four octal digits with a leading 0 and at most 0377, so tokens stay
     * within 0..255; 0300 is 192.
     */
    private static final Pattern IPV4_PATTERN_OCTAL_DOTTED = Pattern.compile("^(((0000|000[1-7]|00[0-7][0-7]|0[0-3][0-7][0-7])\\.){3}(0000|000[1-7]|00[0-7][0-7]|0[0-3][0-7][0-7]))$");

    private static final Pattern MAC_ADDRESS_PATTERN = Pattern.compile("^^([0-9a-fA-F]{2}[:-]){5}([0-9a-fA-F]{2})$");
    private static final Pattern BINARY_PATTERN = Pattern.compile("^([01]+)$");
    private static final Pattern HEXADECIMAL_PATTERN = Pattern.compile("^((0[xX])?[0-9a-fA-F]+)$");
    private static final Pattern OCTAL_PATTERN = Pattern.compile("^((0)?[0-7]+)$");

    /**
     * Accepts the prefix lengths 1 to 32 only; 0 and leading zeros fail.
     */
    private static final Pattern PREFIX_PATTERN = Pattern.compile("^(1|[1-9]|1[0-9]|2[0-9]|3[0-1]|32)$");
    /**
     * Accepts 1 to 50 without leading zeros.
     */
    private static final Pattern SUBNET_QUANTITY_PATTERN = Pattern.compile("^([1-9]|[1-4][0-9]|50)$");

    public static boolean isValidPrefix(String prefix){
        return PREFIX_PATTERN.matcher(prefix).matches();
    }

    public static boolean isValidSubnetsQuantity(String quantity){
        return SUBNET_QUANTITY_PATTERN.matcher(quantity).matches();
    }

    public static boolean isValidHostsAmount(String hostsAmount){
        if (!(hostsAmount.isEmpty()) && hostsAmount!=null) {
            // Non-numeric text makes Long.parseLong throw NumberFormatException, which is not
            // caught here; parsing as a long lets values above Integer.MAX_VALUE reach the range
            // test rather than fail in parsing.
            long hosts = Long.parseLong(hostsAmount);
            if (hosts >= 1 && hosts <= Integer.MAX_VALUE ) return true;
        }
        return false;
    }

    public static boolean isValidGeneratorInput(String value){
        if (!(value.isEmpty()) && value!=null) {
            // Integer.parseInt throws on non-numeric or out-of-int-range text; otherwise only 1 to
            // 999 pass.
            long amount = Integer.parseInt(value);
            if (amount >= 1 && amount <= 999) return true;
        }
        return false;
    }

    public static boolean isValidDecimalInput(String value){
        if (!(value.isEmpty()) && value!=null) {
            // Passes any positive int; zero and negatives return false, while non-numeric text
            // throws from Integer.parseInt.
            int amount = Integer.parseInt(value);
            if (amount >= 1 && amount <= Integer.MAX_VALUE) return true;
        }
        return false;
    }

    public static boolean isValidSubnetName(String name){
        return !name.isEmpty() && name!=null;
    }

    public static boolean isValid_IPV4_PATTERN_DECIMAL_DOTTED(String ip) {
        return IPV4_PATTERN_DECIMAL_DOTTED.matcher(ip).matches();
    }

    public static boolean isValid_IPV4_PATTERN_DECIMAL_UNDOTTED(String ip) {
        boolean isValid = false;
        try {
            // Accepts every string Long.parseLong reads as zero or more, e.g. 3232235521; text
            // containing dots or letters fails parsing and yields false.
            long lip = Long.parseLong(ip);
            if (lip >= 0 && lip <= Long.MAX_VALUE) isValid = true;
        } catch (NumberFormatException ignored) {
        }
        return isValid;
    }

    public static boolean isValid_MAC_PATTERN(String mac) {
        return MAC_ADDRESS_PATTERN.matcher(mac).matches();
    }

    public static boolean isValid_IPV4_PATTERN_BINARY(String ip) {
        return IPV4_PATTERN_BINARY.matcher(ip).matches();
    }

    public static boolean isValid_IPV4_PATTERN_HEXADECIMAL_DOTTED(String ip) {
        return IPV4_PATTERN_HEXADECIMAL_DOTTED.matcher(ip).matches();
    }

    public static boolean isValid_IPV4_PATTERN_HEXADECIMAL_UNDOTTED(String ip) {
        return IPV4_PATTERN_HEXADECIMAL_UNDOTTED.matcher(ip).matches();
    }

    public static boolean isValid_IPV4_PATTERN_OCTAL_DOTTED(String ip) {
        return IPV4_PATTERN_OCTAL_DOTTED.matcher(ip).matches();
    }

    /**
     * Matches one or more 0 or 1 digits, so a decimal-looking string such as 101 also matches.
     */
    public static boolean isValid_NUMBER_PATTERN_BINARY(String value) {
        return BINARY_PATTERN.matcher(value).matches();
    }

    public static boolean isValid_NUMBER_PATTERN_HEXADECIMAL(String value) {
        return HEXADECIMAL_PATTERN.matcher(value).matches();
    }

    public static boolean isValid_NUMBER_PATTERN_OCTAL(String value) {
        return OCTAL_PATTERN.matcher(value).matches();
    }
}
