/*
 * Serves as PairRecord2.CREATOR. It reads tagged fields up to the end offset from readHeader,
 * putting field 1 into first and field 2 into second.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class PairRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        String string = null;
        String string2 = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // The field number is the low 16 bits of the header, for example 0x00040001 & 0xFFFF
            // is 1. Unknown numbers are skipped, and numbers that never appear leave their string
            // null.
            switch (n2 & 0xFFFF) {
                case 1: {
                    string2 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 2: {
                    string = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                default: {
                    ParcelWriter.skipField(parcel, n2);
                    continue;
                }
            }
        }
        ParcelWriter.ensureAtEnd(parcel, n);
        return new PairRecord2(string2, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new PairRecord2[n];
    }
}
