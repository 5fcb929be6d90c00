/*
 * Throws IndexOutOfBoundsException unless 0 <= index < size. On an empty list every index fails,
 * and index 3 with size 3 fails too.
 */
package app.task;

/**
 * Argument checks for the immutable lists.
 */
public final class Preconditions {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " is not below size " + size);
        }
    }
}
