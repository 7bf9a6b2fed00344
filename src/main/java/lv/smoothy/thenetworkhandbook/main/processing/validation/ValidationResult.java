package lv.smoothy.thenetworkhandbook.main.processing.validation;

/**
 * Outcome of a GenericValidator: whether the input passed and, when it failed, the reason to show
 * the user.
 */
public class ValidationResult {
    private final boolean mValid;
    private final String mReason;

    public ValidationResult(boolean valid) {
        this(valid, null);
    }

    public ValidationResult(boolean valid, String reason) {
        this.mValid = valid;
        this.mReason = reason;
    }

    public boolean isValid() {
        return mValid;
    }

    /**
     * Null for a passed validation.
     */
    public String getReason() {
        return mReason;
    }
}
