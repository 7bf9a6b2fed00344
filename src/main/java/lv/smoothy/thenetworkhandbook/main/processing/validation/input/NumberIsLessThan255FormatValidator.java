/*
 * Passes a string when it parses as an int no greater than 255, so 255 itself and negative numbers
 * both pass. Unparseable text gets a separate "Value must be a number" message.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

/**
 * Ensures, that specified String can be parsed into integer
 * and number is not greater than 255
 */
public class NumberIsLessThan255FormatValidator
        implements GenericValidator<String> {
    @Override
    public ValidationResult validate(String input) {
        try {
            int val = Integer.parseInt(input);
            // The bound is inclusive: 255 returns success, while 256 returns "Number must be less
            // than 255".
            if (val <= 255) {
                return new ValidationResult(true);
            } else {
                return new ValidationResult(false,
                        "Number must be less than 255");
            }
        } catch (NumberFormatException e) {
            return new ValidationResult(false,
                    "Value must be a number");
        }
    }
}
