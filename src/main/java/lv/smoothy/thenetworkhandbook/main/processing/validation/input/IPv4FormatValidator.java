/*
 * Checks a bare IPv4 address by reusing the CIDR parser in SubnetUtils.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

/**
 * Makes sure that specified String matches IP notation
 * eg. 192.168.1.0
 */
public class IPv4FormatValidator implements GenericValidator<String> {
    @Override
    public ValidationResult validate(String input) {
        try {
            // A fixed /24 is appended only so the string has the shape the CIDR constructor
            // expects. The prefix value is never used, so any address that parses together with it
            // passes.
            new SubnetUtils(input + "/24");
            return new ValidationResult(true);
        } catch (IllegalArgumentException e) {
            return new ValidationResult(false,
                    "Address must follow the IPv4 notation e.g. 192.168.1.0");
        }
    }
}
