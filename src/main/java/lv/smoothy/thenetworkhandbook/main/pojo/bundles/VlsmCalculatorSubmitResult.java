/*
 * Holds a SubnetInfoBean list as a submit result; it has no @Parcel annotation, and it keeps the
 * list reference it is given.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.bundles;

import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

public class VlsmCalculatorSubmitResult extends SubmitActionResult {
    private List<SubnetInfoBean> subnetInfoBeanList;

    public VlsmCalculatorSubmitResult(List<SubnetInfoBean> subnetInfoBeanList) {
        this.subnetInfoBeanList = subnetInfoBeanList;
    }

    public List<SubnetInfoBean> getSubnetInfoBeanList() {
        return subnetInfoBeanList;
    }
}
