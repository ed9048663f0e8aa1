package app.parcel;

public abstract class SortOrder {
    // Switch lookup table, indexed by position in FourIntTable.values
    public static final int[] indexMap = new int[((int[])FourIntTable.values.clone()).length];

    static {
        indexMap[2] = 1;
        indexMap[0] = 2;
    }
}
