/*
 * Holds a number and the radixes to convert it from and to as a submit result; Parceler rebuilds
 * it through the annotated constructor.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NumberConversionTutorialSubmitResult extends SubmitActionResult {
    /**
     * Fields stay package-visible because the Parcelable wrapper in this package reads them
     * directly when writing.
     */
    int numberToConvert;
    NumberRadix fromRadix;
    NumberRadix toRadix;

    @ParcelConstructor
    public NumberConversionTutorialSubmitResult(int numberToConvert, NumberRadix fromRadix, NumberRadix toRadix) {
        this.numberToConvert = numberToConvert;
        this.fromRadix = fromRadix;
        this.toRadix = toRadix;
    }

    public int getNumberToConvert() {
        return numberToConvert;
    }

    public NumberRadix getFromRadix() {
        return fromRadix;
    }

    public NumberRadix getToRadix() {
        return toRadix;
    }
}
