// Stands in for Guava's position-index message helper, reached by the bundled Guava code in
// app/parcel/ as common.util.IndexChecks.
package common.util;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
