package lv.smoothy.thenetworkhandbook.main.utils;

@Deprecated
public class PowerUtils {

    /**
     * Returns the smallest power of two greater than v + 1, by spreading the highest set bit of v + 1 over the
     * lower bits (only the lower 32 bits are covered)
     *
     * @param v - number to round up
     * @return - number rounded up to a power of two
     */
    public static long getUpperPowerOfTwo(long v) {
        // v + 2 - 1 is v + 1; the five shifts fill the 31 bits below its top set bit, so v = 6
        // gives 7 then 8, and v = 7 gives 15 then 16.
        long l = v + 2 - 1;
        l |= l >> 1;
        l |= l >> 2;
        l |= l >> 4;
        l |= l >> 8;
        l |= l >> 16;
        return l + 1;
    }

    /**
     * Returns half of {@link #getUpperPowerOfTwo(long)}
     *
     * @param v - number to round down
     * @return - v + 1 rounded down to a power of two
     */
    public static long getLowerPowerOfTwo(long v) {
        // For v = 6 this is 4; for v = 7 it is 8.
        return getUpperPowerOfTwo(v) >> 1;
    }

    /**
     * Returns {@link #getUpperPowerOfTwo(long)} shifted left by one
     *
     * @param n - number to get the power of 2 for
     * @return - resulting power of 2
     */
    public static long getPreviousPowerOfTwo(long n) {
        return getUpperPowerOfTwo(n) << 1;
    }

    /**
     * Returns {@link #getUpperPowerOfTwo(long)} shifted right by one
     *
     * @param n - number to get the power of 2 for
     * @return - resulting power of 2
     */
    public static long getNextPowerOfTwo(long n) {
        return getUpperPowerOfTwo(n) >> 1;
    }

    /**
     * Halves the value until it is no longer positive and returns the number of steps minus one, the exponent
     * of its highest set bit
     *
     * @param value - starting value
     * @return - number of steps minus one
     */
    public static int getPowerOfTwo(long value) {
        int power = 0;
        do {
            value = value >> 1;
            power++;
        } while (value > 0);
        return power - 1;
    }

    public static boolean isPowerOfTwo(long value) {
        // Clearing the lowest set bit leaves 0 here, so 0 also returns true.
        return ((value - 1) & value) == 0;
    }

}
