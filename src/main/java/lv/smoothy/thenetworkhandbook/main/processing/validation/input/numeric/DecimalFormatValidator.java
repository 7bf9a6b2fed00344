/*
 * Accepts a string only if Integer.parseInt reads it in base 10; otherwise it returns a failed
 * ValidationResult with a message.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

public class DecimalFormatValidator implements GenericValidator<String> {

    @Override
    public ValidationResult validate(String input) {
        ValidationResult result;
        try {
            // The parsed value is discarded. A leading sign is allowed, while null, empty text or
            // 2147483648 (over Integer.MAX_VALUE) throw and fail.
            Integer.parseInt(input, 10);
            result = new ValidationResult(true);
        } catch (NumberFormatException e) {
            result = new ValidationResult(false, "Number is not decimal");
        }
        return result;
    }

}
