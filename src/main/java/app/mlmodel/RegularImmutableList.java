/*
 * Fixed-size list over a backing array in which only the first length slots are elements. The
 * array may be longer than length.
 */
package app.mlmodel;

import app.task.Preconditions;

public final class RegularImmutableList extends ImmutableCollectionBase {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override // app.mlmodel.ImmutableCollectionBase
    public final int copyIntoArray(Object[] target) {
        // The target must hold at least length slots starting at index 0. The return value is the
        // count written.
        System.arraycopy(this.elements, 0, target, 0, this.length);
        return this.length;
    }

    @Override // app.mlmodel.ImmutableCollectionBase
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length, not against the array. With length 3 and a five-slot
        // array, get(3) fails.
        Preconditions.checkElementIndex(index, this.length);
        return this.elements[index];
    }

    @Override // app.mlmodel.ImmutableCollectionBase
    public final int internalArrayStart() {
        return 0;
    }

    @Override // app.mlmodel.ImmutableCollectionBase
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
