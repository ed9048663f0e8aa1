/*
 * Window of length elements of another ImmutableList, starting at offset. Every index is shifted
 * by offset before it reaches the source. The internal array bounds are the source's bounds
 * shifted the same way, so no elements are copied.
 */
package app.parcel;

import java.util.List;

import common.util.Checks;

public final class OffsetList extends ImmutableList {
    public final transient int offset, length;

    public final ImmutableList source;

    public OffsetList(ImmutableList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final ImmutableList subRange(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Bounds are checked against this window and then shifted. For example, offset 2 and
        // subList(1, 3) ask the source for subList(3, 5).
        return (ImmutableList) this.source.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // End is the source start plus offset plus length. With source start 0, offset 2 and
        // length 3, the window covers array slots 2 to 4, and end is 5.
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int index) {
        // Checked against length, so index 3 in a window of 3 fails even if the source holds more
        // elements.
        Checks.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final List subList(int index, int endIndex) {
        return subRange(index, endIndex);
    }
}
