/*
 * Provides power-of-two helpers on longs for sizing address blocks: rounding up or down by
 * smearing the highest set bit into all lower bits, finding an integer base-2 logarithm by
 * repeated halving, and testing for a power of two.
 */
package lv.smoothy.thenetworkhandbook.utils;

public class NetworkMathHelper {

    // Rounds v + 1 up to the next power of two
    public static long getUpperPowerOfTwo(long v){
        // The net effect is the smallest power of two at least v + 2: 50 and 62 give 64, and 63
        // gives 128.
        v += 2;
        v--;
        v |= v >> 1;
        v |= v >> 2;
        v |= v >> 4;
        v |= v >> 8;
        v |= v >> 16;
        v++;
        return v;
    }

    public static long getLowerPowerOfTwo(long v){
        v += 2;
        v--;
        v |= v >> 1;
        v |= v >> 2;
        v |= v >> 4;
        v |= v >> 8;
        v |= v >> 16;
        v++;
        // Half of what getUpperPowerOfTwo returns, so 50 gives 32.
        v = v >> 1;
        return v;
    }

    public static long getPreviousPowerOfTwo(long n) {
        return n >> 1;
    }

    /**
     * Counts halvings until the value reaches zero, minus one: 64 takes 7 halvings and gives 6,
     * while 1 or less gives 0.
     */
    public static int getPowerOfTwo(long value){
        int power = 0;
        while (true){
            value = getPreviousPowerOfTwo(value);
            power++;
            if (value<=0) break;
        }
        return (power-1);
    }

    public static boolean isPowerOfTwo(long value){
        // Zero passes as well.
        return (value & (value - 1)) == 0;
    }
}
