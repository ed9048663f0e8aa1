/*
 * Pairs a source Target with the shared match-nothing CharNone.NONE matcher and a limit of
 * Integer.MAX_VALUE.
 */
package app.parcel;

public final class MatcherHolder {
    public final Target source;
    public final CharMatcher matcher;
    public final int limit;

    public MatcherHolder(Target source) {
        CharNone none = CharNone.NONE;

        this.source  = source;
        this.matcher = none;
        this.limit   = Integer.MAX_VALUE;
    }
}
