/*
 * Accepts a string when the project's SubnetUtils can be constructed from it, using that
 * constructor as the CIDR parser and discarding the resulting object.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

/**
 * Makes sure that specified String matches IP and CIDR notation eg. 192.168.1.0/24
 */
public class CidrIPv4FormatValidator implements GenericValidator<String> {
    @Override
    public ValidationResult validate(String input) {
        // Only IllegalArgumentException becomes a failure result; any other exception from the
        // constructor propagates to the caller.
        try {
            new SubnetUtils(input);
            return new ValidationResult(true);
        } catch (IllegalArgumentException e) {
            return new ValidationResult(false,
                    "Address must follow the CIDR notation e.g. 192.168.1.0/24");
        }
    }
}
