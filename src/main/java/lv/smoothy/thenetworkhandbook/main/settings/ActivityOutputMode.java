package lv.smoothy.thenetworkhandbook.main.settings;

/**
 * This defines the two different output modes
 */
public enum ActivityOutputMode {
    /**
     * In normal mode, outputs are shown without delay
     */
    NORMAL,
    /**
     * In tutorial mode, outputs are shown step by step. Intended to be used when no user interaction is required
     * or expected.
     */
    TUTORIAL
}
