// Stands in for Google Play services' com.google.android.gms.common.data.DataHolder: rows of named
// columns held in cursor windows (filled by the tree's common.data.parcel.DataHolderCreator).
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;

public final class DataHolder {
    public final int version;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    /** Column name -> column index. */
    public Bundle columnIndexes;
    /** Row number at which each window starts. */
    public int[] windowRowOffsets;

    public DataHolder(int version, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.version = version;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    public int getCount() {
        int count = 0;
        if (windows != null) {
            for (CursorWindow w : windows) {
                count += w.getNumRows();
            }
        }
        return count;
    }
}
