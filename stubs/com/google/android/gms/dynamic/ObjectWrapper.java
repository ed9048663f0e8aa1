// Stands in for Google Play services' com.google.android.gms.dynamic.ObjectWrapper: carries an
// object across a binder interface.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    public static <T> T unwrap(ObjectWrapper<T> wrapper) {
        return wrapper == null ? null : wrapper.wrapped;
    }
}
