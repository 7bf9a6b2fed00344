/*
 * Holds the already formatted text shown for one subnet during manual calculation: name, network
 * address, host range, broadcast, mask, wildcard and size. All seven are Strings set once in the
 * constructor and exposed only through getters. It is Parcelable so results can be passed between
 * Android components. The Parcel constructor reads the seven strings in exactly the order
 * writeToParcel writes them, and CREATOR is the hook Android uses to rebuild instances.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.subnet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for information, that is displayed during Subnet manual
 * calculation process
 */
public class SubnetInfoBean implements Parcelable {
    private String mName;
    private String mAddress;
    private String mRange;
    private String mBroadcast;
    private String mMask;
    private String mWildcard;
    /**
     * Kept as text like the other fields, so callers format the count before building the bean.
     */
    private String mSize;

    public SubnetInfoBean(String mName, String mAddress, String mRange,
                          String mBroadcast, String mMask, String mWildcard, String mSize) {
        this.mName = mName;
        this.mAddress = mAddress;
        this.mRange = mRange;
        this.mBroadcast = mBroadcast;
        this.mMask = mMask;
        this.mWildcard = mWildcard;
        this.mSize = mSize;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getRange() {
        return mRange;
    }

    public String getBroadcast() {
        return mBroadcast;
    }

    public String getMask() {
        return mMask;
    }

    public String getWildcard() {
        return mWildcard;
    }

    public String getSize() {
        return mSize;
    }

    /**
     * Must read the same seven strings in the same order as writeToParcel. Since every field is a
     * String, a mismatched order would not fail; it would silently swap values between fields.
     */
    protected SubnetInfoBean(Parcel in) {
        mName = in.readString();
        mAddress = in.readString();
        mRange = in.readString();
        mBroadcast = in.readString();
        mMask = in.readString();
        mWildcard = in.readString();
        mSize = in.readString();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mAddress);
        dest.writeString(mRange);
        dest.writeString(mBroadcast);
        dest.writeString(mMask);
        dest.writeString(mWildcard);
        dest.writeString(mSize);
    }

    @SuppressWarnings("unused")
    public static final Creator<SubnetInfoBean> CREATOR = new Creator<SubnetInfoBean>() {
        @Override
        public SubnetInfoBean createFromParcel(Parcel in) {
            return new SubnetInfoBean(in);
        }

        @Override
        public SubnetInfoBean[] newArray(int size) {
            return new SubnetInfoBean[size];
        }
    };

    @Override
    public String toString() {
        return "SubnetInfoBean{" +
                "mName='" + mName + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mRange='" + mRange + '\'' +
                ", mBroadcast='" + mBroadcast + '\'' +
                ", mMask='" + mMask + '\'' +
                ", mWildcard='" + mWildcard + '\'' +
                ", mSize='" + mSize + '\'' +
                '}';
    }
}
