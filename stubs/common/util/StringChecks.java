// Stands in for Google Play services' non-empty string check, reached by the bundled code in
// app/parcel/ as common.util.StringChecks.
package common.util;

import android.text.TextUtils;

public final class StringChecks {
    private StringChecks() {
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
