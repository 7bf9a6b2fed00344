/*
 * Bundles the two inputs SubnetMaskValidator needs: the major network in CIDR notation and the
 * subnets requested within it. Both are set once. The list reference is stored and returned as
 * given, so later changes to that list stay visible through the getter.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.calculations;

import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationArgs;

/**
 * Implementations of this POJO are used for Subnet manual calculators
 * feature
 */
public class SubnetValidationArgs extends ValidationArgs {

    private String subnetAddress;
    private List<SubnetHolder> subnetHolderList;

    public SubnetValidationArgs(String subnetAddress, List<SubnetHolder> subnetHolderList) {
        this.subnetAddress = subnetAddress;
        this.subnetHolderList = subnetHolderList;
    }

    public String getSubnetAddress() {
        return subnetAddress;
    }

    public List<SubnetHolder> getSubnetHolderList() {
        return subnetHolderList;
    }
}
