// Stands in for Guava's argument/index checks (Preconditions, entry and set-hash helpers) that the
// bundled Guava code in app/parcel/ reaches as common.util.Checks.
package common.util;

import java.util.Iterator;
import java.util.Set;

public final class Checks {
    private Checks() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ") and not negative");
        }
        return index;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(index, size, "index"));
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + ") and end (" + end + ") must be within 0.." + size + " and start <= end");
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** The hash code a Set has by contract: the sum of its elements' hash codes. */
    public static int hashCodeOfSet(Set<?> set) {
        int hash = 0;
        for (Iterator<?> it = set.iterator(); it.hasNext(); ) {
            Object o = it.next();
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }
}
