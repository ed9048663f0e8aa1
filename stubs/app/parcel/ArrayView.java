// Stands in for Guava's RegularImmutableMap key/value list, which the bundled
// app.parcel.AbstractImmutableMap builds: every second slot of a map's interleaved key/value array,
// from offset 0 (the keys) or 1 (the values).
package app.parcel;

import common.util.Checks;

public final class ArrayView<E> extends ImmutableList<E> implements ViewBase<E> {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ArrayView(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.offset = offset;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Checks.checkElementIndex(index, size);
        return (E) elements[index * 2 + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
