// Stands in for Guava's UnmodifiableListIterator, the base of the bundled
// app.parcel.IndexedIterator: a list iterator that refuses changes.
package app.parcel;

import java.util.ListIterator;

public abstract class BaseIterator<E> implements ListIterator<E> {

    protected BaseIterator() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
