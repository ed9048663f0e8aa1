/*
 * Matcher whose toString returns the name given at construction. A null name throws
 * NullPointerException, and subclasses cannot override toString.
 */
package app.parcel;

public abstract class NamedMatcher extends CharMatcher {
    /* Name associated with this matcher */
    public final String name;

    public NamedMatcher(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
