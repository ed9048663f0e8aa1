/*
 * Rebuilds a DataHolder from a parcel by reading tagged fields until the object's end position. It
 * then derives two lookup tables from the result: a bundle mapping each column name to its index,
 * and the starting row offset of each cursor window. Unknown tags are skipped, so extra fields do
 * not break reading.
 */
package common.data.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import common.parcel.ParcelWriter;

public final class DataHolderCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String[] strArr;
        int b = ParcelWriter.validateObjectHeader(parcel);
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        String[] strArr2 = null;
        // Each field header int carries its field id in the low 16 bits, and the loop stops at end
        // position b returned by header validation; fields not present keep their initial null or
        // 0.
        while (parcel.dataPosition() < b) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    strArr2 = ParcelWriter.createStringArray(parcel, readInt);
                    break;
                case 2:
                    cursorWindowArr = ParcelWriter.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
                    break;
                case 3:
                    i2 = ParcelWriter.readInt(parcel, readInt);
                    break;
                case 4:
                    bundle = ParcelWriter.createBundle(parcel, readInt);
                    break;
                case 1000:
                    i = ParcelWriter.readInt(parcel, readInt);
                    break;
                default:
                    ParcelWriter.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Confirms that reading finished exactly at the object's end position b.
        ParcelWriter.ensureAtEnd(parcel, b);
        DataHolder dataHolder = new DataHolder(i, strArr2, cursorWindowArr, i2, bundle);
        // map each column name to its index
        dataHolder.columnIndexes = new Bundle();
        int i3 = 0;
        while (true) {
            strArr = dataHolder.columns;
            if (i3 >= strArr.length) {
                break;
            }
            dataHolder.columnIndexes.putInt(strArr[i3], i3);
            i3++;
        }
        // row offset of each cursor window
        dataHolder.windowRowOffsets = new int[dataHolder.windows.length];
        int i4 = 0;
        for (int i5 = 0; i5 < dataHolder.windows.length; i5++) {
            dataHolder.windowRowOffsets[i5] = i4;
            // The running total adds each window's rows minus any overlap with rows already
            // counted, e.g. window 0 starts at 0 with 10 rows: offset 0, total 10; window 1
            // starting at 8 with 5 rows gets offset 10 and total becomes 10 + 5 - 2 = 13.
            i4 += dataHolder.windows[i5].getNumRows() - (i4 - dataHolder.windows[i5].getStartPosition());
        }
        return dataHolder;
    }

    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}
