/*
 * A static helper that turns a null listener taken from a collection into a NullPointerException
 * with a fixed message; other values pass with no effect.
 */
package app.support;

/** Checks on values taken from listener collections. */
public final class Checks {
    private Checks() {
    }

    /** Throws when a collection held a null where a listener belongs. */
    public static void cast(Object value) {
        if (value == null) {
            throw new NullPointerException("listener is null");
        }
    }
}
