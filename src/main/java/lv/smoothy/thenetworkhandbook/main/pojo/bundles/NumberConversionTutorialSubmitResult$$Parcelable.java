/*
 * Lets a NumberConversionTutorialSubmitResult travel in an Android Parcel, with Parceler's
 * IdentityCollection tracking which instances have been written or read. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. Those
 * two must handle values in the same order: an identity int, then the number, then the from and to
 * radix names. When an instance has already been seen, only its identity int is written, and read
 * returns the earlier object for it.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NumberConversionTutorialSubmitResult$$Parcelable implements Parcelable, ParcelWrapper<NumberConversionTutorialSubmitResult> {

	private NumberConversionTutorialSubmitResult numberConversionTutorialSubmitResult$$0;

	public NumberConversionTutorialSubmitResult$$Parcelable(NumberConversionTutorialSubmitResult numberConversionTutorialSubmitResult$$2) {
		numberConversionTutorialSubmitResult$$0 = numberConversionTutorialSubmitResult$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		NumberConversionTutorialSubmitResult$$Parcelable.write(numberConversionTutorialSubmitResult$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity key first; when getKey finds the instance already registered (anything
	 * but -1), that key alone stands for it and no fields follow.
	 */
	public static void write(NumberConversionTutorialSubmitResult numberConversionTutorialSubmitResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
		int identity$$1 = identityMap$$1.getKey(numberConversionTutorialSubmitResult$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			// put registers the instance and returns its new key, which must precede the fields so
			// that read can reserve the matching slot.
			parcel$$1.writeInt(identityMap$$1.put(numberConversionTutorialSubmitResult$$1));

			parcel$$1.writeInt(numberConversionTutorialSubmitResult$$1.numberToConvert);
			// Enums travel as their name() strings and a null radix as a null string; read turns
			// the name back with Enum.valueOf, which throws if the name no longer matches a
			// NumberRadix constant.
			parcel$$1.writeString(numberConversionTutorialSubmitResult$$1.fromRadix == null ? null : numberConversionTutorialSubmitResult$$1.fromRadix.name());
			parcel$$1.writeString(numberConversionTutorialSubmitResult$$1.toRadix == null ? null : numberConversionTutorialSubmitResult$$1.toRadix.name());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public NumberConversionTutorialSubmitResult getParcel() {
		return numberConversionTutorialSubmitResult$$0;
	}

	/**
	 * A key already in the map returns the earlier instance, unless that key is only reserved: the
	 * object would then be needed inside its own constructor call, which cannot be satisfied, so
	 * it throws.
	 */
	public static NumberConversionTutorialSubmitResult read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$2.containsKey(identity$$2)) {
			if (identityMap$$2.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (NumberConversionTutorialSubmitResult) identityMap$$2.get(identity$$2);
		} else {
			// Reserves the slot before any field is read, so a nested reference to this key is
			// seen as still under construction; the slot is filled after the constructor runs.
			int i$$0 = identityMap$$2.reserve();
			NumberConversionTutorialSubmitResult numberConversionTutorialSubmitResult$$4 = null;

			int numberToConvert$$0 = parcel$$3.readInt();
			String fromRadixName$$0 = parcel$$3.readString();
			NumberRadix fromRadix$$0 = fromRadixName$$0 == null ? null : Enum.valueOf(NumberRadix.class, fromRadixName$$0);
			String toRadixName$$0 = parcel$$3.readString();
			NumberRadix toRadix$$0 = toRadixName$$0 == null ? null : Enum.valueOf(NumberRadix.class, toRadixName$$0);
			// Values come back in the order write emitted them and go straight into the annotated
			// constructor, so adding a field means changing write, read and that constructor
			// together.
			NumberConversionTutorialSubmitResult numberConversionTutorialSubmitResult$$3 = new NumberConversionTutorialSubmitResult(numberToConvert$$0, fromRadix$$0, toRadix$$0);
			numberConversionTutorialSubmitResult$$4 = numberConversionTutorialSubmitResult$$3;
			identityMap$$2.put(i$$0, numberConversionTutorialSubmitResult$$4);
			return numberConversionTutorialSubmitResult$$3;
		}
	}

	/**
	 * Android finds this static field by name when recreating the wrapper; createFromParcel
	 * decodes with a new IdentityCollection, matching the fresh one that writeToParcel uses.
	 */
	public static final Creator$$0 CREATOR = new Creator$$0();

	public static final class Creator$$0 implements Parcelable.Creator<NumberConversionTutorialSubmitResult$$Parcelable> {
		@Override
		public NumberConversionTutorialSubmitResult$$Parcelable createFromParcel(Parcel parcel$$5) {
			return new NumberConversionTutorialSubmitResult$$Parcelable(NumberConversionTutorialSubmitResult$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public NumberConversionTutorialSubmitResult$$Parcelable[] newArray(int size) {
			return new NumberConversionTutorialSubmitResult$$Parcelable[size];
		}
	}

}
