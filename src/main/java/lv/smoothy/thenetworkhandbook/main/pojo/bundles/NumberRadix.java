/*
 * Lists the four number bases offered, each carrying its numeric radix; for example, HEXADECIMAL
 * gives 16.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

public enum NumberRadix {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    private final int radix;

    NumberRadix(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }
}
