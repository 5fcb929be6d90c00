package app.ui;

/**
 * Theme attribute resource ids.
 */
public abstract class AttributeIds
{
    /**
     * Callers get these ids by position, so order matters.
     */
    public static final int[] ids = {
        2130969351,
        2130969363,
        2130969815
    };
}
