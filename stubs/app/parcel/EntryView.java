// Stands in for Guava's RegularImmutableMap entry set, which the bundled
// app.parcel.AbstractImmutableMap builds: the entries of a map whose keys and values lie interleaved
// (key at 2i, value at 2i+1) in one array.
package app.parcel;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryView<K, V> extends PrefsManager<Map.Entry<K, V>> {
    public final transient Map<K, V> map;
    public final transient Object[] elements;
    public final transient int size;

    public EntryView(Map<K, V> map, Object[] elements, int size) {
        this.map = map;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
        Object value = entry.getValue();
        return value != null && value.equals(map.get(entry.getKey()));
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new ArrayBackedList<Map.Entry<K, V>>(toEntries(), size).iterator();
    }

    @SuppressWarnings("unchecked")
    private Object[] toEntries() {
        Object[] entries = new Object[size];
        for (int i = 0; i < size; i++) {
            entries[i] = new AbstractMap.SimpleImmutableEntry<K, V>((K) elements[2 * i], (V) elements[2 * i + 1]);
        }
        return entries;
    }

    @Override
    public int size() {
        return size;
    }
}
