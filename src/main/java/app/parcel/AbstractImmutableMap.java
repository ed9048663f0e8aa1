/*
 * Read-only Map base: clear, put, putAll and remove are final and always throw
 * UnsupportedOperationException, so subclasses supply only get and size. The entry, key and value
 * views are built on first request. Each is built from the elements array and size of
 * AccountAccessorProxy, to which this instance is cast. Each view is then cached in a transient
 * field, so later calls return the same object. containsKey, containsValue, equals, hashCode,
 * getOrDefault and toString all work through get and these views, so a subclass must keep get,
 * size and elements consistent with each other.
 */
package app.parcel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import common.util.Checks;

public abstract class AbstractImmutableMap<K, V> implements Serializable, Map<K, V> {
    /**
     * Like keySetCache and valuesCache, this field is transient. It is not serialized, so the view
     * is rebuilt on the first call after deserialization.
     */
    public transient PrefsManager<Map.Entry<K, V>> entrySetCache;

    public transient PrefsManager<K> keySetCache;

    public transient ViewBase<V> valuesCache;

    @Override
    public Set entrySet() {
        PrefsManager<Map.Entry<K, V>> cached = this.entrySetCache;
        if (cached != null) {
            return cached;
        }
        AccountAccessorProxy accountAccessorProxy = (AccountAccessorProxy) this;
        // The entry view receives the map itself as well as its backing array and entry count.
        EntryView entryView = new EntryView(accountAccessorProxy, accountAccessorProxy.elements, accountAccessorProxy.size);
        this.entrySetCache = entryView;
        return entryView;
    }

    @Override
    public Set keySet() {
        PrefsManager<K> cached = this.keySetCache;
        if (cached != null) {
            return cached;
        }
        AccountAccessorProxy accountAccessorProxy = (AccountAccessorProxy) this;
        // keySet starts the ArrayView at index 0 of elements, and values starts it at index 1,
        // over the same array and size.
        ArrayView arrayView = new ArrayView(accountAccessorProxy.elements, 0, accountAccessorProxy.size);
        // The array view is paired with the map in an AccountAccessor, which is what gets cached
        // and returned as the key set.
        AccountAccessor accountAccessor = new AccountAccessor(accountAccessorProxy, arrayView);
        this.keySetCache = accountAccessor;
        return accountAccessor;
    }

    @Override
    public Collection values() {
        ViewBase<V> cached = this.valuesCache;
        if (cached != null) {
            return cached;
        }
        AccountAccessorProxy accountAccessorProxy = (AccountAccessorProxy) this;
        ArrayView arrayView = new ArrayView(accountAccessorProxy.elements, 1, accountAccessorProxy.size);
        // The unchecked cast only retypes the view; the same ArrayView object is cached and
        // returned.
        this.valuesCache = (ViewBase<V>) arrayView;
        return arrayView;
    }

    /**
     * The mutators are final, so no subclass can reopen the map to changes.
     */
    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(@NullableDecl Object obj) {
        // A key counts as present only when get returns non-null. The result is exact only while
        // get returns null solely for absent keys.
        return get(obj) != null;
    }

    @Override
    public boolean containsValue(@NullableDecl Object obj) {
        // Delegates to the values view, building and caching it on first use.
        return values().contains(obj);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Any Map with an equal entry set is equal, whatever its class. hashCode is also
            // computed from the entry set, so the two agree.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override
    public abstract V get(@NullableDecl Object obj);

    @Override
    public final V getOrDefault(@NullableDecl Object obj, @NullableDecl V defaultValue) {
        V found = get(obj);
        // A stored null cannot be told apart from a missing key, so both yield defaultValue.
        return found == null ? defaultValue : found;
    }

    @Override
    public int hashCode() {
        return Checks.hashCodeOfSet((PrefsManager) entrySet());
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    @Deprecated
    public final V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        int size = size();
        // A negative size, such as -1, skips building and ends in IllegalArgumentException with
        // the message "size cannot be negative but was: -1".
        if (size >= 0) {
            // Reserves eight characters per entry, capped at 2^30. The shift is done in long so a
            // large size cannot overflow. For example, size 5 reserves 40.
            StringBuilder builder = new StringBuilder((int) Math.min(((long) size) << 3, 1073741824));
            builder.append('{');
            // first suppresses the separator before the first entry, so two entries render as
            // {a=1, b=2}.
            boolean first = true;
            Iterator iterator = entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<K, V> entry = (Map.Entry<K, V>) iterator.next();
                if (!first) {
                    builder.append(", ");
                }
                first = false;
                builder.append(entry.getKey());
                builder.append('=');
                builder.append(entry.getValue());
            }
            builder.append('}');
            return builder.toString();
        }
        StringBuilder message = new StringBuilder("size".length() + 40);
        message.append("size");
        message.append(" cannot be negative but was: ");
        message.append(size);
        throw new IllegalArgumentException(message.toString());
    }
}
