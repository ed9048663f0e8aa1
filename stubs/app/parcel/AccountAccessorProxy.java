// Stands in for Guava's RegularImmutableMap, the map class that the bundled
// app.parcel.AbstractImmutableMap casts itself to: keys and values interleaved in one array (key at
// 2i, value at 2i+1, as app.parcel.ImmutableMapBuilder collects them), looked up in order.
package app.parcel;

public final class AccountAccessorProxy<K, V> extends AbstractImmutableMap<K, V> {
    public final transient Object[] elements;
    public final transient int size;

    public AccountAccessorProxy(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            if (key.equals(elements[2 * i])) {
                return (V) elements[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }
}
