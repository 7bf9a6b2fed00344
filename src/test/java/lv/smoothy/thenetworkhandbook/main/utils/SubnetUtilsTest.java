/*
 * Checks the address arithmetic of SubnetUtils and its info object on boundary prefixes (/0, /31,
 * /32) and on a host inside a /26. It also covers the prefix chosen for a requested host count,
 * the two power-of-two helpers, and the rejection of malformed CIDR text. Each test builds its own
 * SubnetUtils from a CIDR string and reads the results through getInfo.
 */
package lv.smoothy.thenetworkhandbook.main.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import lv.smoothy.thenetworkhandbook.utils.NetworkMathHelper;

public class SubnetUtilsTest {

    @Test
    public void edgePrefixes() {
        SubnetUtils.SubnetInfo all = new SubnetUtils("10.1.2.3/0").getInfo();
        assertEquals("0", all.getCidrPrefixString());
        assertEquals("0.0.0.0", all.getNetmask());
        assertEquals("255.255.255.255", all.getWildcardNetmask());
        assertEquals("0.0.0.1 - 255.255.255.254", all.getLowAddress() + " - " + all.getHighAddress());
        // /0 spans 2^32 addresses; minus the network and broadcast addresses that gives
        // 4294967294, which only fits in a long.
        assertEquals(4294967294L, all.getAddressCount());

        // A /31 link and a /32 host have only host addresses.
        SubnetUtils.SubnetInfo link = new SubnetUtils("192.0.2.5/31").getInfo();
        assertEquals("192.0.2.4 - 192.0.2.5", link.getLowAddress() + " - " + link.getHighAddress());
        assertEquals(2, link.getAddressCount());
        SubnetUtils.SubnetInfo host = new SubnetUtils("192.0.2.9/32").getInfo();
        assertEquals("192.0.2.9 - 192.0.2.9", host.getLowAddress() + " - " + host.getHighAddress());
        assertEquals(1, host.getAddressCount());
        // The next subnet after a /32 is simply the following address, .9 + 1.
        assertEquals("192.0.2.10", host.getNextSubnetAddress());
    }

    @Test
    public void hostAddressLiesInItsSubnet() {
        SubnetUtils utils = new SubnetUtils("192.0.2.77/26");
        SubnetUtils.SubnetInfo info = utils.getInfo();
        assertEquals("192.0.2.77", info.getAddress());
        // A /26 spans 64 addresses. 77 falls in the block 64 to 127, so the next subnet starts at
        // 128.
        assertEquals("192.0.2.64", info.getNetworkAddress());
        assertEquals("192.0.2.127", info.getBroadcastAddress());
        assertEquals("192.0.2.128", info.getNextSubnetAddress());
        // Converting to an int and back must give the four octets unchanged.
        assertArrayEquals(new int[]{192, 0, 2, 77}, info.asIntegerArray(info.asInteger("192.0.2.77")));
        assertEquals(62, info.getAddressCount());
        utils.setInclusiveHostCount(true);
        // The flag changes later getInfo results: 64 addresses instead of 64 − 2 = 62.
        assertEquals(64, utils.getInfo().getAddressCount());
        assertEquals("192.0.2.64/26", utils.getInfoBean("LAN", 50).getAddress());
    }

    @Test
    public void prefixHoldsTheRequestedHosts() {
        assertEquals(26, SubnetUtils.getCidrPrefixByRequestedHosts(50));
        // 64 hosts fit a 2^6 block exactly, giving 32 − 6 = 26. 65 needs 128 addresses, giving
        // /25, and 1 host gives /32.
        assertEquals(26, SubnetUtils.getCidrPrefixByRequestedHosts(64));
        assertEquals(25, SubnetUtils.getCidrPrefixByRequestedHosts(65));
        assertEquals(32, SubnetUtils.getCidrPrefixByRequestedHosts(1));
    }

    /**
     * The timeout fails the test after ten seconds rather than letting a call hang.
     */
    @Test(timeout = 10000)
    public void powerOfTwoIsTheExponentOfTheHighestBit() {
        assertEquals(6, NetworkMathHelper.getPowerOfTwo(64));
        // 100 is 64 + 32 + 4, and its highest bit is 2^6.
        assertEquals(6, PowerUtils.getPowerOfTwo(100));
    }

    @Test
    public void rejectsMalformedText() {
        // In turn, these are a prefix above 32, only three octets, an octet above 255, and no
        // prefix at all.
        for (String text : new String[]{"192.0.2.1/33", "192.0.2/24", "192.0.2.256/24", "192.0.2.1"}) {
            try {
                new SubnetUtils(text);
                // This line is reached only if the constructor accepted the text, and the failure
                // message names that text.
                fail(text);
            } catch (IllegalArgumentException expected) {
                // rejected
            }
        }
    }
}
