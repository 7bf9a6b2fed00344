/*
 * Holds the figures for one subnet, filled either with just an id and a required host count or
 * with every computed field at once. Only the id and the required host count go through a Parcel:
 * they are written in that order and read back in the same order by the Parcel constructor. Every
 * other field comes back null or zero after a round trip.
 */
package lv.smoothy.thenetworkhandbook.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Subnet implements Parcelable {

    /**
     * Equals the number of values getSubnetFieldContents returns for each subnet, eleven.
     */
    public final static int FIELDS_COUNT = 11;
    private String id;
    private String ip;
    private String firstHostIP;
    private String lastHostIP;
    private String broadcast;
    private short prefix;
    private String mask;
    private String wildcardMask;
    private long hostsRequired;
    private long hostsAllocated;
    private String efficiency;

    // No args constructor
    public Subnet() {
    }

    /**
     * Carries only the input for a later analysis, so the addresses, mask and efficiency stay null
     * until a full Subnet is built.
     */
    public Subnet(String id, long hostsRequired) {
        this.id = id;
        this.hostsRequired = hostsRequired;
    }

    public Subnet(String id, String ip, String firstHostIP, String lastHostIP, String broadcast,
           short prefix, String mask, String wildcardMask,
           long hostsRequired, long hostsAllocated, String efficiency) {

        this.id = id;
        this.ip = ip;
        this.firstHostIP = firstHostIP;
        this.lastHostIP = lastHostIP;
        this.broadcast = broadcast;
        this.prefix = prefix;
        this.mask = mask;
        this.wildcardMask = wildcardMask;
        this.hostsRequired = hostsRequired;
        this.hostsAllocated = hostsAllocated;
        this.efficiency = efficiency;
    }

    /**
     * Leaves the mask, the wildcard mask, both host counts and the efficiency unset, so they are
     * null or zero.
     */
    public Subnet(String id, String ip, short prefix,
                  String firstHost, String lastHost, String broadcast) {
        this.id = id;
        this.ip = ip;
        this.prefix = prefix;
        this.firstHostIP = firstHost;
        this.lastHostIP = lastHost;
        this.broadcast = broadcast;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getFirstHostIP() {
        return firstHostIP;
    }

    public String getLastHostIP() {
        return lastHostIP;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public short getPrefix() {
        return prefix;
    }

    public String getMask() {
        return mask;
    }

    public String getWildcardMask() {
        return wildcardMask;
    }

    public long getHostsRequired() {
        return hostsRequired;
    }

    public long getHostsAllocated() {
        return hostsAllocated;
    }

    public String getEfficiency() {
        return efficiency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, string then long, must match the reads in the Parcel constructor, and
        // adding a field needs the same change in both.
        dest.writeString(id);
        dest.writeLong(hostsRequired);
    }

    /**
     * Android uses this to rebuild Subnet objects from a Parcel, and createFromParcel hands off to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Subnet createFromParcel(Parcel in) {
            return new Subnet(in);
        }

        public Subnet[] newArray(int size) {
            return new Subnet[size];
        }
    };

    public Subnet(Parcel in) {
        id = in.readString();
        hostsRequired = in.readLong();
    }
}
