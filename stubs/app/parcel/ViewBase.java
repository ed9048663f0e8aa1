// Stands in for Guava's ImmutableCollection, the type the bundled app.parcel.AbstractImmutableMap
// keeps its cached values view as: a collection that refuses changes.
package app.parcel;

import java.util.Collection;

public interface ViewBase<E> extends Collection<E> {
}
