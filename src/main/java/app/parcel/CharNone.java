/*
 * A named matcher that matches no character. indexIn checks the start position just as CharMatcher
 * does, then returns -1 without scanning. NONE is a shared instance.
 */
package app.parcel;

import common.util.IndexChecks;

public final class CharNone extends NamedMatcher {
    public CharNone() {
        super("CharMatcher.none()");
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(CharSequence charSequence, int n) {
        int n2 = charSequence.length();
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(n, n2, "index"));
        }
        return -1;
    }

    public static final CharNone NONE = new CharNone();
}
