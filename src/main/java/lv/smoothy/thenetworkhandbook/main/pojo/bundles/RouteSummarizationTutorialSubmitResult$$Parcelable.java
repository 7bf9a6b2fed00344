/*
 * Lets a RouteSummarizationTutorialSubmitResult travel in an Android Parcel. The encoding is an
 * identity key, then a list count and each SummarizationHolder in turn. The holders go through
 * SummarizationHolder$$Parcelable with the shared IdentityCollection, so repeated holders keep
 * their identity after reading. writeToParcel and the CREATOR each begin with a new
 * IdentityCollection, and the static write and read must consume values in exactly the same order.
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

public class RouteSummarizationTutorialSubmitResult$$Parcelable implements Parcelable, ParcelWrapper<RouteSummarizationTutorialSubmitResult> {

	private RouteSummarizationTutorialSubmitResult routeSummarizationTutorialSubmitResult$$0;

	public RouteSummarizationTutorialSubmitResult$$Parcelable(RouteSummarizationTutorialSubmitResult routeSummarizationTutorialSubmitResult$$2) {
		routeSummarizationTutorialSubmitResult$$0 = routeSummarizationTutorialSubmitResult$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		RouteSummarizationTutorialSubmitResult$$Parcelable.write(routeSummarizationTutorialSubmitResult$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * An instance that getKey already knows is written as its key alone; a new one gets a key from
	 * put and then its list.
	 */
	public static void write(RouteSummarizationTutorialSubmitResult routeSummarizationTutorialSubmitResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
		int identity$$1 = identityMap$$1.getKey(routeSummarizationTutorialSubmitResult$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$1.put(routeSummarizationTutorialSubmitResult$$1));
			// The count -1 marks a null list, keeping it apart from an empty one, which is written
			// as count 0 with no holders.
			if (routeSummarizationTutorialSubmitResult$$1.summarizationHolderList == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(routeSummarizationTutorialSubmitResult$$1.summarizationHolderList.size());
				for (SummarizationHolder summarizationHolder : routeSummarizationTutorialSubmitResult$$1.summarizationHolderList) {
					// Holders share the identity map with this result, so a holder listed twice is
					// written in full only the first time.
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
	public RouteSummarizationTutorialSubmitResult getParcel() {
		return routeSummarizationTutorialSubmitResult$$0;
	}

	/**
	 * A key seen before returns the stored instance; if it is only reserved, the object is
	 * referenced from within its own construction, and it throws instead.
	 */
	public static RouteSummarizationTutorialSubmitResult read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$2.containsKey(identity$$2)) {
			if (identityMap$$2.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RouteSummarizationTutorialSubmitResult) identityMap$$2.get(identity$$2);
		} else {
			// The slot is reserved before the holders are read, since they use the same map, and
			// it is filled once the constructor has returned.
			int i$$0 = identityMap$$2.reserve();
			RouteSummarizationTutorialSubmitResult routeSummarizationTutorialSubmitResult$$4 = null;

			List<SummarizationHolder> summarizationHolderList$$0;
			int count$$0 = parcel$$3.readInt();
			// A negative count restores null; for example, count 2 creates a list of capacity 2
			// and reads two holders into it in their written order.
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
			// The result is built only after the whole list has been read, because the constructor
			// needs the finished list.
			RouteSummarizationTutorialSubmitResult routeSummarizationTutorialSubmitResult$$3 = new RouteSummarizationTutorialSubmitResult(summarizationHolderList$$0);
			routeSummarizationTutorialSubmitResult$$4 = routeSummarizationTutorialSubmitResult$$3;
			identityMap$$2.put(i$$0, routeSummarizationTutorialSubmitResult$$4);
			return routeSummarizationTutorialSubmitResult$$3;
		}
	}

	/**
	 * Android finds this static field by name; createFromParcel reads with a fresh
	 * IdentityCollection, matching writeToParcel.
	 */
	public static final Creator$$2 CREATOR = new Creator$$2();

	public static final class Creator$$2 implements Parcelable.Creator<RouteSummarizationTutorialSubmitResult$$Parcelable> {
		@Override
		public RouteSummarizationTutorialSubmitResult$$Parcelable createFromParcel(Parcel parcel$$5) {
			return new RouteSummarizationTutorialSubmitResult$$Parcelable(RouteSummarizationTutorialSubmitResult$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public RouteSummarizationTutorialSubmitResult$$Parcelable[] newArray(int size) {
			return new RouteSummarizationTutorialSubmitResult$$Parcelable[size];
		}
	}

}
