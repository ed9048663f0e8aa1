/*
 * Rebuilds a NamedItem from a safe-parcel block. Field 1 is read as a string, field 2 as a Profile
 * through Profile.CREATOR, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class NamedItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        String str = null;
        Profile profile = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                str = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelWriter.skipUnknownField(parcel, readInt);
            } else {
                profile = ParcelWriter.readParcelable(parcel, readInt, Profile.CREATOR);
            }
        }
        ParcelWriter.validateEnd(parcel, readHeader);
        return new NamedItem(str, profile);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NamedItem[size];
    }
}
