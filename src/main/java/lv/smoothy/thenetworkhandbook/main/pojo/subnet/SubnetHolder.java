/*
 * Carries one requested subnet for the manual subnet calculator: a name and a wanted address
 * count, both mutable. Holders sort largest size first through compareTo. As Parcelables they can
 * cross Android component boundaries, where writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.subnet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for Subnet manual calculator that holds subnet name
 * and desired count of addresses
 */
public class SubnetHolder implements Comparable<SubnetHolder>, Parcelable {
    private String mSubnetName;
    private int mSubnetSize;

    /**
     * Copies the name reference and the size, so later setter calls on either holder leave the
     * other unchanged.
     */
    public SubnetHolder(SubnetHolder subnetHolder) {
        this.mSubnetName = subnetHolder.getSubnetName();
        this.mSubnetSize = subnetHolder.getSubnetSize();
    }

    public SubnetHolder(String subnetName, int subnetSize) {
        this.mSubnetName = subnetName;
        this.mSubnetSize = subnetSize;
    }

    public String getSubnetName() {
        return mSubnetName;
    }

    public void setSubnetName(String mSubnetName) {
        this.mSubnetName = mSubnetName;
    }

    public int getSubnetSize() {
        return mSubnetSize;
    }

    public void setSubnetSize(int mSubnetSize) {
        this.mSubnetSize = mSubnetSize;
    }

    /**
     * Orders by size, largest first: a holder of 100 against one of 50 returns -1, so sorting puts
     * 100 first. Equal sizes return 0 and names are ignored.
     */
    @Override
    public int compareTo(SubnetHolder another) {
        return (mSubnetSize > another.mSubnetSize ? -1 :
                (mSubnetSize < another.mSubnetSize ? 1 : 0));
    }

    /**
     * Reads name then size, mirroring writeToParcel; changing one order without the other mixes up
     * the fields.
     */
    protected SubnetHolder(Parcel in) {
        mSubnetName = in.readString();
        mSubnetSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mSubnetName);
        parcel.writeInt(mSubnetSize);
    }

    @SuppressWarnings("unused")
    public static final Creator<SubnetHolder> CREATOR = new Creator<SubnetHolder>() {
        @Override
        public SubnetHolder createFromParcel(Parcel in) {
            return new SubnetHolder(in);
        }

        @Override
        public SubnetHolder[] newArray(int size) {
            return new SubnetHolder[size];
        }
    };

    @Override
    public String toString() {
        return "SubnetHolder{" +
                ", mSubnetName='" + mSubnetName + '\'' +
                ", mSubnetSize=" + mSubnetSize +
                '}';
    }
}
