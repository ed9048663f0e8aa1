/*
 * Holds the fixed array 1 to 4, whose length sizes SortOrder.indexMap.
 */
package app.parcel;

public abstract class FourIntTable {
    public static final int[] values = {1, 2, 3, 4};
}
