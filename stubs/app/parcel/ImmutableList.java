// Stands in for Guava's ImmutableList, the base that the bundled Guava code in app/parcel/
// (ArrayBackedList, OffsetList, IndexedIterator) extends: a read-only list over an array range.
package app.parcel;

import java.util.AbstractList;
import java.util.ListIterator;

import common.util.Checks;

public abstract class ImmutableList<E> extends AbstractList<E> {

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> emptyList() {
        return (ImmutableList<E>) ArrayBackedList.EMPTY;
    }

    /** Copies the elements into target from offset on; returns the offset after them. */
    public int copyIntoArray(Object[] target, int offset) {
        for (int i = 0; i < size(); i++) {
            target[offset + i] = get(i);
        }
        return offset + size();
    }

    /** The array the elements live in, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> subRange(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return emptyList();
        }
        @SuppressWarnings("unchecked")
        ImmutableList<E> sub = new OffsetList(this, fromIndex, length);
        return sub;
    }

    @Override
    public java.util.List<E> subList(int fromIndex, int toIndex) {
        return subRange(fromIndex, toIndex);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<E> listIterator(int index) {
        return new IndexedIterator(this, index);
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public java.util.Iterator<E> iterator() {
        return listIterator(0);
    }
}
