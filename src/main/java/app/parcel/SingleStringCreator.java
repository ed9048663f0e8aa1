/*
 * Rebuilds a SingleString by reading tagged fields until readHeader's end offset. It keeps field 1
 * as the value and skips all other numbers.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        String string = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            int n3 = n2 & 0xFFFF;
            // If field 1 is absent the value stays null. If it is repeated, the last copy wins.
            if (n3 != 1) {
                ParcelWriter.skipField(parcel, n2);
                continue;
            }
            string = ParcelWriter.readString(parcel, n2);
        }
        ParcelWriter.ensureAtEnd(parcel, n);
        return new SingleString(string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new SingleString[n];
    }
}
