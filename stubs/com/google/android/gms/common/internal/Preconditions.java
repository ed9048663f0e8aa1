// Stands in for Google Play services' com.google.android.gms.common.internal.Preconditions: the
// argument check the app's helpers call.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
