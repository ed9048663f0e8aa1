/*
 * Rebuilds a StringTriple by reading tagged fields until the end offset from readHeader, mapping
 * numbers 1, 2 and 3 to first, second and third.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        String string = null;
        String string2 = null;
        String string3 = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // Only the low 16 bits of the header choose the field, for example 0x00080003 & 0xFFFF
            // is 3, and the full header goes to readString. Unknown numbers are skipped.
            switch (n2 & 0xFFFF) {
                case 1: {
                    string = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 2: {
                    string2 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 3: {
                    string3 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                default: {
                    ParcelWriter.skipField(parcel, n2);
                    continue;
                }
            }
        }
        // Fields never seen stay null, and ensureAtEnd receives the same end offset that bounded
        // the loop.
        ParcelWriter.ensureAtEnd(parcel, n);
        return new StringTriple(string, string2, string3);
    }

    @Override
    public final Object[] newArray(int n) {
        return new StringTriple[n];
    }
}
