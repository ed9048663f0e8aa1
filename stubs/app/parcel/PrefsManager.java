// Stands in for Guava's ImmutableSet, the type the bundled app.parcel.AbstractImmutableMap keeps its
// cached entry and key views as: a set that refuses changes (AbstractSet's add throws; the
// iterators of the subclasses have no remove).
package app.parcel;

import java.util.AbstractSet;

public abstract class PrefsManager<E> extends AbstractSet<E> implements ViewBase<E> {
}
