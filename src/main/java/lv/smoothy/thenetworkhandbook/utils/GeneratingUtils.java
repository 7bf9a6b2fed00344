/*
 * Produces random sample values as strings: dotted IPv4 addresses inside a chosen class's
 * first-octet range, six-group hyphenated strings, and port numbers inside a chosen range, all
 * drawn through one inclusive random-integer helper.
 */
package lv.smoothy.thenetworkhandbook.utils;

public class GeneratingUtils {
    public static String getRandomIPv4(String ipClass) {
        int fOct = 0, sOct = 0, tOct = 0, frthOct = 0;
        if (ipClass.equals("A")) {
            fOct = getRandom(1, 126);
        } else if (ipClass.equals("B")) {
            fOct = getRandom(128, 191);
            sOct = getRandom(0, 255);
        } else if (ipClass.equals("C")) {
            fOct = getRandom(192, 223);
            sOct = getRandom(0, 255);
            tOct = getRandom(0, 255);
        } else if (ipClass.equals("D")) {
            fOct = getRandom(224, 239);
        } else if (ipClass.equals("E")) {
            fOct = getRandom(240, 254);
        } else if (ipClass.equals("ALL")) {
            fOct = getRandom(0, 255);
            sOct = getRandom(0, 255);
            tOct = getRandom(0, 255);
            frthOct = getRandom(0, 255);
        }
        return fOct + "." + sOct + "." + tOct + "." + frthOct;
    }

    public static String getRandomMacAddress() {
        // 65 to 70 are the char codes of 'A' to 'F', so each group is a decimal digit followed by
        // an uppercase letter, e.g. 7C-0A-3F-9B-1E-5D.
        int min = 65, max = 70;
        return
                getRandom(0, 9) + "" + (char) (getRandom(min, max))
                        + "-" + getRandom(0, 9) + "" + (char) (getRandom(min, max))
                        + "-" + getRandom(0, 9) + "" + (char) (getRandom(min, max))
                        + "-" + getRandom(0, 9) + "" + (char) (getRandom(min, max))
                        + "-" + getRandom(0, 9) + "" + (char) (getRandom(min, max))
                        + "-" + getRandom(0, 9) + "" + (char) (getRandom(min, max));
    }

    private static int getRandom(int min, int max) {
        // Inclusive at both ends: Math.random() is in [0,1), so scaling by max - min + 1 and
        // truncating gives 0..max-min before min is added; for (1, 126) that is 1..126.
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

    public static String getRandomPort(String type) {
        int min = 0, max = 65535;
        // Any type other than WN, REG or DYN keeps the full range 0..65535.
        if (type.equals("WN")) max = 1023;
        else if (type.equals("REG")) {
            min = 1024;
            max = 49151;
        } else if (type.equals("DYN")) {
            min = 49152;
            max = 65535;
        }
        return String.valueOf(getRandom(min, max));
    }

}
