package lv.smoothy.thenetworkhandbook.main.utils;

import java.util.Arrays;

public class BitUtils {

    public static final int INT_BITS_INC_0 = 31;
    public static final int LONG_BITS_INC_0 = 63;

    private BitUtils() {

    }


    /**
     * This returns the number of leading bits (counted from bit 31 down to bit 0) that all numbers share
     * (have the same bit on the same position).
     *
     * @param values - an array of long numbers
     * @return - number of shared leading bits
     */
    public static int matchingBits(long[] values) {
        // Sorts a copy, so the caller's array keeps its order; the count does not depend on it.
        values = values.clone();
        Arrays.sort(values);
        // Bits 31 down to 0 are checked, so an empty or single-element array gives 32.
        for (int i = INT_BITS_INC_0; i >= 0; i--)
            for (int y = 0; y < values.length; y++)
                if (getBit(values[y], i) != getBit(values[0], i))
                    return INT_BITS_INC_0 - i;
        return 32;
    }

    /**
     * This returns the bits value (0 or 1) on selected position
     *
     * @param value    - the long number
     * @param position - which bit to get
     * @return - the value of the bit - 1 or 0
     */
    public static int getBit(long value, int position) {
        return ((int) (value >> position) & 1);
    }

}
