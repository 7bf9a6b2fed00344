package lv.smoothy.thenetworkhandbook.utils;

import java.util.ArrayList;
import java.util.Collections;

public class ProcessingUtils {

    /**
     * Checks if user input is enough to break down major network between one or more subnets
     *
     * @param majorPrefix  major network prefix
     * @param subnetsInput user input for subnets
     * @return True if able to divide, false if not
     */

    public boolean validHostsNumberInput(short majorPrefix, Subnet[] subnetsInput) {
        // Count all the hosts to be allocated based on subnets
        long hostsCount = 0;
        for (Subnet currentSubnet : subnetsInput) {
            // Each subnet is counted by the block size getUpperPowerOfTwo returns for it, not by
            // its raw request.
            hostsCount += NetworkMathHelper.getUpperPowerOfTwo(currentSubnet.getHostsRequired());
        }

        // Compare with max available hosts
        return Math.pow(2, 32 - majorPrefix) >= hostsCount;
    }

    /**
     * Sort subnets based on hosts count required
     *
     * @param subnets subnets to be sorted
     */
    public void sortSubnetsOrder(ArrayList<Subnet> subnets) {
        // Orders the list in place, largest hostsRequired first. Subnets with equal counts may
        // change their relative order.
        for (int i = 0; i < subnets.size(); i++)
            for (int j = i + 1; j < subnets.size(); j++)
                if (subnets.get(i).getHostsRequired() < subnets.get(j).getHostsRequired())
                    Collections.swap(subnets, i, j);

    }

    /**
     * Builds a full Subnet that starts at ipAddress. The prefix, broadcast and last host are all
     * derived from the hosts count, so ipAddress must already be the network address of a block
     * that size.
     */
    public Subnet analyzeSubnet(String id, String ipAddress, long hosts) {
        // Set prefix
        short prefix = (short) IpUtils.getPrefixLength(hosts);

        // Get mask value from prefix and wildcard mask from mask value
        String mask = IpUtils.prefixToMask(prefix);
        String wildcardMask = IpUtils.maskToWildcard(mask);

        // Get first assignable host
        String firstHost = IpUtils.getNextIPAddress(ipAddress);

        // Calculate broadcast domain and last assignable host
        String broadcast = IpUtils.getBroadcastAddress(ipAddress, hosts);
        String lastHost = IpUtils.getPreviousIPAddress(broadcast);

        /* Calculate allocated usable hosts count and network utilization efficiency. */
        long allocatedHosts = NetworkMathHelper.getUpperPowerOfTwo(hosts) - 2;
        // The division is done on floats, so the fraction is kept. For example, 50 hosts in a 64
        // block gives 5000 / 62, shown as "80.645164%".
        String efficiency = Float.toString((100f * hosts) / allocatedHosts);
        efficiency += "%";

        // Create new subnet and return it

        return (new Subnet(id, ipAddress, firstHost, lastHost, broadcast,
                prefix, mask, wildcardMask, hosts, allocatedHosts, efficiency));
    }

    /**
     * Returns strings array containing subnet object fields
     *
     * @param sub subnet to get fields from
     * @return Subnet fields array
     */
    public String[] getSubnetFieldContents(Subnet sub) {
        // Keep this order and length in step with Subnet.FIELDS_COUNT.
        return new String[]{sub.getId(), sub.getIp(), sub.getFirstHostIP(),
                sub.getLastHostIP(), sub.getBroadcast(),
                String.valueOf(sub.getPrefix()), sub.getMask(),
                sub.getWildcardMask(), String.valueOf(sub.getHostsRequired()),
                String.valueOf(sub.getHostsAllocated()), sub.getEfficiency()};
    }
}
