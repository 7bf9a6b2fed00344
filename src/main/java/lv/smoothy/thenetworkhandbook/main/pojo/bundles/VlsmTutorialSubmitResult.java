/*
 * Holds a submit result made of an input address string, a SubnetInfoBean list and two
 * SubnetHolder lists, one labelled unsorted and one sorted. All four references are final and set
 * once in the constructor with no checks or copies. A caller that later changes one of the lists
 * therefore changes what the getters return.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

/**
 * Not a parcelable class.
 */
public class VlsmTutorialSubmitResult extends SubmitActionResult {
    private final String inputAddress;
    private final List<SubnetInfoBean> subnetInfoBeanList;
    /**
     * The constructor does not sort or compare the two holder lists, so the caller that builds
     * this result must supply the sorted one already in order.
     */
    private final List<SubnetHolder> unsortedSubnetHolderList;
    private final List<SubnetHolder> sortedSubnetHolderList;

    public VlsmTutorialSubmitResult(
            final String inputAddress,
            final List<SubnetInfoBean> subnetInfoBeanList,
            final List<SubnetHolder> unsortedSubnetHolderList,
            final List<SubnetHolder> sortedSubnetHolderList) {

        this.inputAddress = inputAddress;
        this.subnetInfoBeanList = subnetInfoBeanList;
        this.unsortedSubnetHolderList = unsortedSubnetHolderList;
        this.sortedSubnetHolderList = sortedSubnetHolderList;
    }

    public String getInputAddress() {
        return inputAddress;
    }

    public List<SubnetInfoBean> getSubnetInfoBeanList() {
        return subnetInfoBeanList;
    }

    public List<SubnetHolder> getUnsortedSubnetHolderList() {
        return unsortedSubnetHolderList;
    }

    public List<SubnetHolder> getSortedSubnetHolderList() {
        return sortedSubnetHolderList;
    }
}
