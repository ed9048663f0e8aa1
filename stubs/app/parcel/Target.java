// Stands in for Guava's Splitter strategy, the source a bundled app.parcel.MatcherHolder (Guava's
// Splitter) is built from; nothing in the tree calls a member of it.
package app.parcel;

public interface Target {
}
