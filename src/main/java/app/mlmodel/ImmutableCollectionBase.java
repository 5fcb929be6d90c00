/*
 * Gives the immutable lists an AbstractList base. It also gives direct access to their backing
 * array and to the start and end bounds within it.
 */
package app.mlmodel;

import java.util.AbstractList;

/**
 * Base of the immutable lists: AbstractList refuses every change; subclasses expose their backing array.
 */
public abstract class ImmutableCollectionBase extends AbstractList<Object> {
    // Copies the elements into target from index 0 and returns how many were written.
    public abstract int copyIntoArray(Object[] target);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
