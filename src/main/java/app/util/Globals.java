/*
 * Static helpers. clamp keeps a value inside an ordered range: clamp(7, 0, 5) gives 5 and
 * clamp(-2, 0, 5) gives 0.
 */
package app.util;

/** Small shared helpers. */
public final class Globals {
    private Globals() {
    }

    /** value limited to min..max; min wins when the two cross. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
