/*
 * Lets a RouteSummarizationCalculatorSubmitResult travel in an Android Parcel by writing an
 * identity key followed by its SummarizationHolder list. Each holder is passed to
 * SummarizationHolder$$Parcelable with the same IdentityCollection, so a holder that appears twice
 * is written once and read back as one object. writeToParcel and the CREATOR each start a new
 * IdentityCollection; the static write and read must stay in step, value for value.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RouteSummarizationCalculatorSubmitResult$$Parcelable implements Parcelable, ParcelWrapper<RouteSummarizationCalculatorSubmitResult> {

	private RouteSummarizationCalculatorSubmitResult routeSummarizationCalculatorSubmitResult$$0;

	public RouteSummarizationCalculatorSubmitResult$$Parcelable(RouteSummarizationCalculatorSubmitResult routeSummarizationCalculatorSubmitResult$$2) {
		routeSummarizationCalculatorSubmitResult$$0 = routeSummarizationCalculatorSubmitResult$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		RouteSummarizationCalculatorSubmitResult$$Parcelable.write(routeSummarizationCalculatorSubmitResult$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A result already registered in the map is written as its key only; otherwise a new key is
	 * followed by the list encoding.
	 */
	public static void write(RouteSummarizationCalculatorSubmitResult routeSummarizationCalculatorSubmitResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
		int identity$$1 = identityMap$$1.getKey(routeSummarizationCalculatorSubmitResult$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$1.put(routeSummarizationCalculatorSubmitResult$$1));
			// A null list is written as count -1, which read distinguishes from an empty list
			// (count 0).
			if (routeSummarizationCalculatorSubmitResult$$1.summarizationHolderList == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(routeSummarizationCalculatorSubmitResult$$1.summarizationHolderList.size());
				for (SummarizationHolder summarizationHolder : routeSummarizationCalculatorSubmitResult$$1.summarizationHolderList) {
					// Passing the shared identityMap lets each holder's wrapper apply the same
					// seen-before check, so holders reference each other consistently across the
					// whole parcel.
					SummarizationHolder$$Parcelable.write(summarizationHolder, parcel$$1, flags$$1, identityMap$$1);
				}
			}
		}
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public RouteSummarizationCalculatorSubmitResult getParcel() {
		return routeSummarizationCalculatorSubmitResult$$0;
	}

	/**
	 * A known key returns the earlier result; a key that is reserved but not yet filled means a
	 * reference into an object still being built, which cannot be resolved and throws.
	 */
	public static RouteSummarizationCalculatorSubmitResult read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$2.containsKey(identity$$2)) {
			if (identityMap$$2.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RouteSummarizationCalculatorSubmitResult) identityMap$$2.get(identity$$2);
		} else {
			// The slot is reserved before the list is read because the holders are read with the
			// same map and could refer back to this key.
			int i$$0 = identityMap$$2.reserve();
			RouteSummarizationCalculatorSubmitResult routeSummarizationCalculatorSubmitResult$$4 = null;

			List<SummarizationHolder> summarizationHolderList$$0;
			int count$$0 = parcel$$3.readInt();
			// Count decoding: -1 or any negative gives a null list, 0 an empty ArrayList, and 3 a
			// list filled with three holders read in their written order.
			if (count$$0 < 0) {
				summarizationHolderList$$0 = null;
			} else {
				summarizationHolderList$$0 = new ArrayList<SummarizationHolder>(count$$0);
				int i$$1 = 0;
				while (i$$1 < count$$0) {
					SummarizationHolder summarizationHolder$$0 = SummarizationHolder$$Parcelable.read(parcel$$3, identityMap$$2);
					summarizationHolderList$$0.add(summarizationHolder$$0);
					i$$1++;
				}
			}
			// Only after every holder is read can the constructor run, and only then is the
			// reserved slot filled with the new instance.
			RouteSummarizationCalculatorSubmitResult routeSummarizationCalculatorSubmitResult$$3 = new RouteSummarizationCalculatorSubmitResult(summarizationHolderList$$0);
			routeSummarizationCalculatorSubmitResult$$4 = routeSummarizationCalculatorSubmitResult$$3;
			identityMap$$2.put(i$$0, routeSummarizationCalculatorSubmitResult$$4);
			return routeSummarizationCalculatorSubmitResult$$3;
		}
	}

	/**
	 * Android finds this static field by name; createFromParcel pairs read with a fresh
	 * IdentityCollection, matching writeToParcel.
	 */
	public static final Creator$$1 CREATOR = new Creator$$1();

	public static final class Creator$$1 implements Parcelable.Creator<RouteSummarizationCalculatorSubmitResult$$Parcelable> {
		@Override
		public RouteSummarizationCalculatorSubmitResult$$Parcelable createFromParcel(Parcel parcel$$5) {
			return new RouteSummarizationCalculatorSubmitResult$$Parcelable(RouteSummarizationCalculatorSubmitResult$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public RouteSummarizationCalculatorSubmitResult$$Parcelable[] newArray(int size) {
			return new RouteSummarizationCalculatorSubmitResult$$Parcelable[size];
		}
	}

}
