package lv.smoothy.thenetworkhandbook.main.processing.validation;

/**
 * Abstract start point for any ValidationArgs implementation that
 * combines multiple arguments which are necessary to a specific
 * GenericValidator implementation
 */
public abstract class ValidationArgs {

}
