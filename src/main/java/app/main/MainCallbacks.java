/*
 * Holds the owner and kind that a click span of the main screen is built with; the class has no
 * behaviour of its own.
 */
package app.main;

/**
 * What a click span of the main screen acts for: its owner activity.
 */
public class MainCallbacks {
    public final Object owner;
    public final int kind;

    public MainCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
