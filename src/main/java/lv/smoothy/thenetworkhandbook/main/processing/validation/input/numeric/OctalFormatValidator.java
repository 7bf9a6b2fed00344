/*
 * Accepts a string only if Integer.parseInt reads it in base 8; otherwise it returns a failed
 * ValidationResult with a message.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

public class OctalFormatValidator implements GenericValidator<String> {

    @Override
    public ValidationResult validate(String input) {
        ValidationResult result;
        try {
            // The parsed value is discarded. A leading sign is allowed, while null, empty text or
            // 20000000000 (2^31, over Integer.MAX_VALUE) throw and fail.
            Integer.parseInt(input, 8);
            result = new ValidationResult(true);
        } catch (NumberFormatException e) {
            result = new ValidationResult(false, "Number is not octal");
        }
        return result;
    }

}
