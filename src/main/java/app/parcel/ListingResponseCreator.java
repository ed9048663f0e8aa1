/*
 * Rebuilds ListingResponse by reading tagged fields up to the end position from the block header.
 * Id 1 is the title, id 2 a typed ExtraInfo list and id 3 a WebSignInCredential; other ids are
 * skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import auth.credential.WebSignInCredential;
import common.parcel.ParcelWriter;

public final class ListingResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        ArrayList arrayList = null;
        WebSignInCredential webSignInCredential = null;
        String str = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header select the field.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                str = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId == 2) {
                arrayList = ParcelWriter.createTypedList(parcel, readInt, ExtraInfo.CREATOR);
            } else if (fieldId != 3) {
                ParcelWriter.skipUnknownField(parcel, readInt);
            } else {
                webSignInCredential = ParcelWriter.readParcelable(parcel, readInt, WebSignInCredential.CREATOR);
            }
        }
        // After the loop, validateEnd checks the position against the block end. Fields never seen
        // stay null.
        ParcelWriter.validateEnd(parcel, readHeader);
        return new ListingResponse(str, arrayList, webSignInCredential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ListingResponse[size];
    }
}
