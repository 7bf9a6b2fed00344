/*
 * Passes a string only when it parses as an int and the value is at least 1. Zero, negatives and
 * unparseable text all return the same failure message.
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

/**
 * Ensures, that specified String can be parsed into integer
 * and value is greater than 0
 */
public class GreaterThanZeroIntegerFormatValidator
        implements GenericValidator<String> {

    @Override
    public ValidationResult validate(String input) {
        try {
            // parseInt rejects null, blanks and values beyond Integer.MAX_VALUE with
            // NumberFormatException. The catch below maps that to the same message used for zero
            // or negatives.
            int value = Integer.parseInt(input);
            if (value > 0) {
                return new ValidationResult(true);
            } else {
                return new ValidationResult(false,
                        "Value must be greater than 0");
            }
        } catch (NumberFormatException e) {
            return new ValidationResult(false,
                    "Value must be greater than 0");
        }
    }
}
