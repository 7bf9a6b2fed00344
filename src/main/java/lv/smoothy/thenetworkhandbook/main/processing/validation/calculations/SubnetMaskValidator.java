/*
 * Checks whether a list of requested subnets fits inside a major network given in CIDR form. It
 * rounds each requested size up to a power of two, sums them and compares the total with the major
 * network's address count. A failure result carries a message with the available count, the
 * requested total and a suggested prefix.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.calculations;

import com.google.common.math.LongMath;

import java.math.RoundingMode;
import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

/**
 * This validator's purpose is to ensure, that submitted subnet list
 * can be actually fitted into required subnet mask
 */
public class SubnetMaskValidator
        implements GenericValidator<SubnetValidationArgs> {

    @Override
    public ValidationResult validate(SubnetValidationArgs input) {

        String address = input.getSubnetAddress();

        List<SubnetHolder> subnets = input.getSubnetHolderList();

        SubnetUtils majorNetworkUtils = new SubnetUtils(address);
        // Set before any getInfo() call so every count read below uses this setting.
        majorNetworkUtils.setInclusiveHostCount(true);

        long total = 0;

        // each subnet takes its size rounded up to the next power of two
        for (SubnetHolder holder : subnets) {
            // Example: sizes 50 and 20 become 64 and 32, for a total of 96. LongMath.log2 rejects
            // sizes of zero or less with IllegalArgumentException, so every size must be positive.
            total += LongMath.checkedPow(2 ,
                    LongMath.log2(holder.getSubnetSize(), RoundingMode.CEILING));
        }

        // With an available count of 64 and a total of 96 this fails and suggests /25, since 32
        // minus ceil(log2(96)) is 32 - 7 = 25.
        if (total > majorNetworkUtils.getInfo().getAddressCount()) {
            return new ValidationResult(false,
                    "CIDR prefix length of " +
                            "/" + majorNetworkUtils.getInfo().getCidrPrefixString() +
                            " has " +
                            majorNetworkUtils.getInfo().getAddressCount() + " addresses available, " +
                            "while requested number is " + total + ". Consider changing" +
                            " network prefix to the /" +
                            (32 - LongMath.log2(total, RoundingMode.CEILING)) +
                            " or reduce desired number of addresses."
            );
        }

       return new ValidationResult(true);
    }
}
