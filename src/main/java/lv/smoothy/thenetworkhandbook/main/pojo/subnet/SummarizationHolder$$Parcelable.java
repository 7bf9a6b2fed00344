/*
 * Writes a SummarizationHolder as an identity key followed, the first time it appears, by its
 * network address string. Reading mirrors this, so a holder written twice in one pass comes back
 * as one shared instance. writeToParcel and createFromParcel each start a new IdentityCollection.
 * The static write and read methods take the caller's collection.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.subnet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SummarizationHolder$$Parcelable implements Parcelable, ParcelWrapper<SummarizationHolder> {

	private SummarizationHolder summarizationHolder$$0;

	public SummarizationHolder$$Parcelable(SummarizationHolder summarizationHolder$$2) {
		summarizationHolder$$0 = summarizationHolder$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		SummarizationHolder$$Parcelable.write(summarizationHolder$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * The identity key comes first. The address follows only when this holder has not already
	 * been written in the current pass.
	 */
	public static void write(SummarizationHolder summarizationHolder$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
		// getKey gives -1 for an instance that is not yet in this pass's collection.
		int identity$$1 = identityMap$$1.getKey(summarizationHolder$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			// put registers the instance and returns its new key, which is written before the
			// address. Writing the same holder twice gives key and address the first time, then
			// the key alone.
			parcel$$1.writeInt(identityMap$$1.put(summarizationHolder$$1));
			parcel$$1.writeString(summarizationHolder$$1.networkAddress);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SummarizationHolder getParcel() {
		return summarizationHolder$$0;
	}

	/**
	 * Mirrors write: the identity key, then the address.
	 */
	public static SummarizationHolder read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$2.containsKey(identity$$2)) {
			// A key that is reserved but not yet filled means the holder is referenced while it is
			// still being read, so reading stops.
			if (identityMap$$2.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SummarizationHolder) identityMap$$2.get(identity$$2);
		} else {
			// The key is reserved before the address is read, so a reference back to this holder
			// in the meantime hits the loop check above.
			int i$$0 = identityMap$$2.reserve();
			SummarizationHolder summarizationHolder$$4 = null;

			String networkAddress$$0 = parcel$$3.readString();
			// The address goes to the constructor exactly as read, which is null if null was
			// written.
			SummarizationHolder summarizationHolder$$3 = new SummarizationHolder(networkAddress$$0);
			summarizationHolder$$4 = summarizationHolder$$3;
			identityMap$$2.put(i$$0, summarizationHolder$$4);
			return summarizationHolder$$3;
		}
	}

	/**
	 * Android finds this public static CREATOR field to rebuild the wrapper from a parcel.
	 */
	public static final Creator$$3 CREATOR = new Creator$$3();

	public static final class Creator$$3 implements Parcelable.Creator<SummarizationHolder$$Parcelable> {
		@Override
		public SummarizationHolder$$Parcelable createFromParcel(Parcel parcel$$5) {
			// Each top-level read starts its own collection, matching writeToParcel.
			return new SummarizationHolder$$Parcelable(SummarizationHolder$$Parcelable.read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public SummarizationHolder$$Parcelable[] newArray(int size) {
			return new SummarizationHolder$$Parcelable[size];
		}
	}

}
