package lv.smoothy.thenetworkhandbook.main.utils;

import com.google.common.math.IntMath;

import java.math.RoundingMode;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

/**
 * IPv4 CIDR calculator over commons-net's SubnetUtils, with the helpers that the calculators and
 * tutorials share. The constructor takes "a.b.c.d/p" text, host addresses included, and throws
 * IllegalArgumentException on malformed text or a prefix outside 0..32.
 */
public class SubnetUtils {
    private final org.apache.commons.net.util.SubnetUtils mSubnetUtils;

    public SubnetUtils(String cidrNotation) {
        mSubnetUtils = new org.apache.commons.net.util.SubnetUtils(cidrNotation);
    }

    /**
     * When true, the network and broadcast addresses count as usable hosts.
     */
    public void setInclusiveHostCount(boolean inclusiveHostCount) {
        mSubnetUtils.setInclusiveHostCount(inclusiveHostCount);
    }

    public SubnetInfo getInfo() {
        return new SubnetInfo(mSubnetUtils.getInfo());
    }

    /**
     * The longest prefix whose block holds the requested number of addresses: 32 - ceil(log2 n),
     * so 50 hosts give /26.
     */
    public static int getCidrPrefixByRequestedHosts(int requestedHosts) {
        return 32 - IntMath.log2(requestedHosts, RoundingMode.CEILING);
    }

    /**
     * Display values of this subnet; the address is in "a.b.c.d/p" form and the size is the
     * requested one.
     */
    public SubnetInfoBean getInfoBean(String name, int size) {
        SubnetInfo info = getInfo();
        return new SubnetInfoBean(name,
                info.getNetworkAddress() + "/" + info.getCidrPrefixString(),
                info.getLowAddress() + " - " + info.getHighAddress(),
                info.getBroadcastAddress(),
                info.getNetmask(),
                info.getWildcardNetmask(),
                String.valueOf(size));
    }

    public final class SubnetInfo {
        private final org.apache.commons.net.util.SubnetUtils.SubnetInfo mInfo;

        private SubnetInfo(org.apache.commons.net.util.SubnetUtils.SubnetInfo info) {
            this.mInfo = info;
        }

        public String getAddress() {
            return mInfo.getAddress();
        }

        public String getNetworkAddress() {
            return mInfo.getNetworkAddress();
        }

        public String getBroadcastAddress() {
            return mInfo.getBroadcastAddress();
        }

        public String getLowAddress() {
            return isWithoutReservedAddresses() ? getNetworkAddress() : mInfo.getLowAddress();
        }

        public String getHighAddress() {
            return isWithoutReservedAddresses() ? getBroadcastAddress() : mInfo.getHighAddress();
        }

        /**
         * A /31 (a point-to-point link) or a /32 (one host) has no network and broadcast address to
         * leave out, so all its addresses are hosts. commons-net gives 0.0.0.0 and 0 hosts there.
         */
        private boolean isWithoutReservedAddresses() {
            return Integer.parseInt(getCidrPrefixString()) >= 31;
        }

        public String getNetmask() {
            return mInfo.getNetmask();
        }

        public String getWildcardNetmask() {
            return format(~asInteger(mInfo.getNetmask()));
        }

        /**
         * The prefix length alone, without the slash.
         */
        public String getCidrPrefixString() {
            String signature = mInfo.getCidrSignature();
            return signature.substring(signature.indexOf('/') + 1);
        }

        public long getAddressCount() {
            return isWithoutReservedAddresses() ? 1L << (32 - Integer.parseInt(getCidrPrefixString())) : mInfo.getAddressCountLong();
        }

        public int asInteger(String address) {
            return mInfo.asInteger(address);
        }

        /**
         * The four octets, most significant first.
         */
        public int[] asIntegerArray(int address) {
            return new int[]{(address >>> 24) & 0xff, (address >>> 16) & 0xff, (address >>> 8) & 0xff, address & 0xff};
        }

        /**
         * The address after this subnet's broadcast address.
         */
        public String getNextSubnetAddress() {
            return format(asInteger(mInfo.getBroadcastAddress()) + 1);
        }

        private String format(int address) {
            int[] octets = asIntegerArray(address);
            return octets[0] + "." + octets[1] + "." + octets[2] + "." + octets[3];
        }
    }
}
