/*
 * Accepts a string only if Integer.parseInt reads it in base 16; otherwise it returns a failed
 * ValidationResult with a message.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input.numeric;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

public class HexadecimalFormatValidator implements GenericValidator<String> {

    @Override
    public ValidationResult validate(String input) {
        ValidationResult result;
        try {
            // The parsed value is discarded. A sign is allowed but a 0x prefix is not, and
            // 80000000 (over Integer.MAX_VALUE) throws and fails.
            Integer.parseInt(input, 16);
            result = new ValidationResult(true);
        } catch (NumberFormatException e) {
            result = new ValidationResult(false, "Number is not hexadecimal");
        }
        return result;
    }

}
