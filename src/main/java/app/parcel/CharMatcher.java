/*
 * Base for single-character tests. indexIn scans forward from a start position and returns the
 * first index whose character matches, or -1.
 */
package app.parcel;

import common.util.IndexChecks;

public abstract class CharMatcher {
    public abstract boolean matches(char c);

    public int indexIn(CharSequence charSequence, int n) {
        int n2 = charSequence.length();
        // A start equal to the length is allowed and yields -1.
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(n, n2, "index"));
        }
        for (int i = n; i < n2; ++i) {
            if (!this.matches(charSequence.charAt(i))) continue;
            return i;
        }
        return -1;
    }
}
