/*
 * Passes any string that Integer.parseInt accepts, so a leading sign is allowed. Spaces, decimals
 * and values outside the int range fail with "Value must be a number".
 */
package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

/**
 * Ensures, that specified String can be parsed into integer
 */
public class CorrectIntegerFormatValidator implements GenericValidator<String> {
    @Override
    public ValidationResult validate(String input) {
        try {
            // A null input also throws NumberFormatException here, so it yields a failure result
            // rather than an exception.
            Integer.parseInt(input);
            return new ValidationResult(true);
        } catch (NumberFormatException e) {
            return new ValidationResult(false,
                    "Value must be a number");
        }

    }
}
