package app.parcel;

import app.util2.CalorieCalculator;

public final class CharIs extends CharMatcher {
    public final char target;

    public CharIs() {
        this.target = '.';
    }

    @Override
    public final boolean matches(char c) {
        return c == this.target;
    }

    @Override
    public final String toString() {
        char c = this.target;
        // Unicode escape of the target, hex digits filled in from the end
        char[] arrc = new char[]{'\\', 'u', '0', '0', '0', '0'};
        // Each pass puts the lowest hex digit of c into the next slot from the right, then shifts
        // c by 4. For '.' (0x2E) this fills E, then 2, giving 002E.
        for (int i = 0; i < 4; ++i) {
            arrc[5 - i] = "0123456789ABCDEF".charAt(c & 0xF);
            c = (char)(c >> 4);
        }
        String string = String.copyValueOf(arrc);
        int capacity = CalorieCalculator.lengthPlus(string, 18);
        return CalorieCalculator.buildString(capacity, "CharMatcher.is('", string, "')");
    }
}
