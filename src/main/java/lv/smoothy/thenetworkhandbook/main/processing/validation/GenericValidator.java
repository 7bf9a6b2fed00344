package lv.smoothy.thenetworkhandbook.main.processing.validation;

/**
 * Generic interface for Validators
 */
public interface GenericValidator<T> {

    /**
     * Returns whether the input passed and, when it fails, a message to show the user.
     */
    ValidationResult validate(T input);

}
