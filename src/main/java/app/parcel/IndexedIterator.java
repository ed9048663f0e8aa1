/*
 * Bidirectional cursor over an ImmutableList. index is the position of the element next would
 * return. next reads and then advances; previous steps back and then reads. nextIndex and
 * previousIndex report index and index-1.
 */
package app.parcel;

import java.util.NoSuchElementException;

import common.util.Checks;

public final class IndexedIterator extends BaseIterator {
    public final ImmutableList source;

    public final int size;
    public int index;

    public IndexedIterator(ImmutableList source, int index) {
        super();
        int size = source.size();
        // Start positions run from 0 to size inclusive. A start equal to size places the cursor
        // after the last element.
        Checks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        // Example: with size 3 and index 2, next returns element 2 and leaves index at 3, so
        // hasNext becomes false. A following previous returns element 2 again.
        this.index = current + 1;
        return this.source.get(current);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index - 1;
        this.index = current;
        return this.source.get(current);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
