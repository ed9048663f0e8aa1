/*
 * Reads a safe-parcel block into ValueEntry. Field 1 becomes the name, field 2 a LinkInfo read
 * through LinkInfo.CREATOR, and other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.LinkInfo;
import common.parcel.ParcelWriter;

public final class ValueEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        String str = null;
        LinkInfo linkInfo = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                str = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelWriter.skipUnknownField(parcel, readInt);
            } else {
                linkInfo = ParcelWriter.readParcelable(parcel, readInt, LinkInfo.CREATOR);
            }
        }
        ParcelWriter.validateEnd(parcel, readHeader);
        return new ValueEntry(str, linkInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ValueEntry[size];
    }
}
