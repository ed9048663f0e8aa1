// Stands in for Guava's RegularImmutableMap key set, which the bundled
// app.parcel.AbstractImmutableMap builds: the keys of a map, in the order of the given key list.
package app.parcel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AccountAccessor<K> extends PrefsManager<K> {
    public final transient Map<K, ?> map;
    public final transient List<K> list;

    public AccountAccessor(Map<K, ?> map, List<K> list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public boolean contains(Object o) {
        return map.get(o) != null;
    }

    @Override
    public Iterator<K> iterator() {
        return list.iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
