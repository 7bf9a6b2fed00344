/*
 * Accepts a string when IPv6Network.fromString parses it as an IPv6 network with a prefix. The
 * parsed network is discarded; only whether parsing succeeds matters.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import com.googlecode.ipv6.IPv6Network;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

/**
 * Makes sure that specified String matches IPv6 and CIDR
 * notation eg. 2001:db8::/64
 */
public class CidrIPv6FormatValidator implements GenericValidator<String> {
    @Override
    public ValidationResult validate(String input) {
        // An IllegalArgumentException from parsing becomes a failure result; other exceptions
        // propagate to the caller.
        try {
            IPv6Network.fromString(input);
            return new ValidationResult(true);
        } catch (IllegalArgumentException e) {
            return new ValidationResult(false,
                    "Address must follow the CIDR notation e.g. 2001:db8::/64");
        }
    }
}
