/*
 * Accumulates key-value pairs in one flat array, with the i-th key at index 2i and its value at
 * 2i+1. The array grows when a put needs more slots. put returns the builder so calls can be
 * chained.
 */
package app.parcel;

import java.util.Arrays;

import common.util.Checks;

public final class ImmutableMapBuilder<K, V> {
    public Object[] entries = new Object[8];

    public int size = 0;

    public final ImmutableMapBuilder<K, V> put(K key, V value) {
        // This is the number of slots needed after this put. For size 4, required is 10, which
        // exceeds the initial 8, so capacity becomes 8+4+1 = 13.
        int required = (this.size + 1) << 1;
        Object[] arr = this.entries;
        if (required > arr.length) {
            int length = arr.length;
            // A negative required means the doubled count overflowed int.
            if (required < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // grow by half; if that is not enough, round up to the next power of two
            int capacity = length + (length >> 1) + 1;
            if (capacity < required) {
                capacity = Integer.highestOneBit(required - 1) << 1;
            }
            // A capacity that overflowed to a negative value is clamped to Integer.MAX_VALUE.
            this.entries = Arrays.copyOf(arr, capacity < 0 ? Integer.MAX_VALUE : capacity);
        }
        Checks.checkEntryNotNull(key, value);
        Object[] arr2 = this.entries;
        int count = this.size;
        arr2[count * 2] = key;
        arr2[(count * 2) + 1] = value;
        this.size = count + 1;
        return this;
    }
}
