/*
 * Rebuilds a FlaggedRecord from a parcel. It reads tagged fields up to the end offset from
 * readHeader and maps numbers 1 to 6 onto name, timestamp, flag, category, extra and note.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class FlaggedRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        // Fields missing from the parcel keep these defaults: null strings, timestamp 0 and flag
        // false. A null name still reaches the constructor's checkNotEmpty call.
        long l = 0;
        boolean bl = false;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // The low 16 bits of the header select the field, and the full header goes to the
            // reader. Unknown numbers are skipped, and a repeated number keeps its last value.
            switch (n2 & 0xFFFF) {
                case 1: {
                    string4 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 2: {
                    l = ParcelWriter.readLong(parcel, n2);
                    continue;
                }
                case 3: {
                    bl = ParcelWriter.readBoolean(parcel, n2);
                    continue;
                }
                case 4: {
                    string3 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 5: {
                    string2 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 6: {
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
        return new FlaggedRecord(string4, l, bl, string3, string2, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new FlaggedRecord[n];
    }
}
