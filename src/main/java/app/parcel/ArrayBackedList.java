/*
 * Immutable list over the first size slots of an array. The array is exposed directly through the
 * internalArray methods, so callers can copy or view it without per-element calls.
 */
package app.parcel;

import common.util.Checks;

public final class ArrayBackedList<E> extends ImmutableList<E> {
    /**
     * Shared zero-length instance.
     */
    public static final ImmutableList<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int size;

    public ArrayBackedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target, int offset) {
        System.arraycopy(this.elements, 0, target, offset, this.size);
        // Returns the next free index in target. For example, offset 3 and size 4 copy into slots
        // 3 to 6 and return 7.
        return offset + this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final E get(int index) {
        // Bounds come from size, not from the array length, so slots beyond size are unreachable
        // through get.
        Checks.checkElementIndex(index, this.size);
        return (E) this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
