/*
 * Produces random network values as text: an IPv4 address for a chosen address class, a MAC
 * address in one of three delimiter styles, or a port from a named range. Each public method picks
 * bounds from its string argument and draws values through getRandom, which covers an inclusive
 * range.
 */
package lv.smoothy.thenetworkhandbook.main.utils;

public class Generator {

    public static String getRandomIPv4(String ipClass) {

        int fOct = 0;
        int sOct = 0;
        int tOct = 0;
        int frthOct = 0;

        // Only the first octet is random for classes A, D and E, plus the next one or two octets
        // for B and C; the rest stay 0. An unrecognised class gives 0.0.0.0.
        if (ipClass.equals("Class A")) {
            fOct = getRandom(1, 126);
        } else if (ipClass.equalsIgnoreCase("Class B")) {
            fOct = getRandom(128, 191);
            sOct = getRandom(0, 255);
        } else if (ipClass.equalsIgnoreCase("Class C")) {
            fOct = getRandom(192, 223);
            sOct = getRandom(0, 255);
            tOct = getRandom(0, 255);
        } else if (ipClass.equalsIgnoreCase("Class D")) {
            fOct = getRandom(224, 239);
        } else if (ipClass.equalsIgnoreCase("Class E")) {
            fOct = getRandom(240, 254);
        } else if (ipClass.equalsIgnoreCase("All")) {
            fOct = getRandom(0, 255);
            sOct = getRandom(0, 255);
            tOct = getRandom(0, 255);
            frthOct = getRandom(0, 255);
        }

        return fOct + "." + sOct + "." + tOct + "." + frthOct;

    }

    public static String getRandomMacAddress(String delimiter) {

        int min = 0;
        int max = 15;

        StringBuilder output = new StringBuilder();

        switch (delimiter) {
            case "-":
            case ":":
                // Positions 3, 6, 9, 12 and 15 hold the delimiter, giving six pairs of hex digits
                // such as 3F:A0:1B:2C:99:DE.
                for (int i = 1; i <= 17; i++) {
                    if (i % 3 == 0) output.append(delimiter);
                    else output.append(Integer.toHexString(getRandom(min, max)).toUpperCase());
                }
                break;
            case ".":
                // Positions 5 and 10 hold the delimiter, giving three groups of four digits such
                // as 3FA0.1B2C.99DE. Any other delimiter returns an empty string.
                for (int i = 1; i <= 14; i++) {
                    if (i % 5 == 0) output.append(delimiter);
                    else output.append(Integer.toHexString(getRandom(min, max)).toUpperCase());
                }
                break;
        }

        return output.toString();

    }

    private static int getRandom(int min, int max) {
        // Math.random() is in [0, 1), so scaling by max - min + 1 and truncating gives min to max
        // inclusive; for 0 and 15 that is every hex digit.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public static String getRandomPort(String type) {

        int min = 0;
        int max = 65535;

        // An unrecognised type keeps the full 0 to 65535 range.
        if (type.equals("WN")) {
            max = 1023;
        } else if (type.equals("REG")) {
            min = 1024;
            max = 49151;
        } else if (type.equals("DYN")) {
            min = 49152;
            max = 65535;
        }

        return String.valueOf(getRandom(min, max));

    }

}
