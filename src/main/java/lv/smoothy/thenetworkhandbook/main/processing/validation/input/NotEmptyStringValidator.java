package lv.smoothy.thenetworkhandbook.main.processing.validation.input;

import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;

/**
 * Simple input validator that just check, whether submitted
 * String is not empty
 */
public class NotEmptyStringValidator implements GenericValidator<String> {

    @Override
    public ValidationResult validate(String input) {
        // Null counts as empty. Whitespace-only text passes, because only the length is checked.
        if (input != null && !input.isEmpty()) {
            return new ValidationResult(true);
        }

        return new ValidationResult(false, "Value cannot be empty");
    }
}
