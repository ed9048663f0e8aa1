/*
 * Rebuilds StatusResponse from a safe-parcel block. Field 1 is a Status, 2 a WebSignInCredential,
 * 3 the label and 4 the detail string. Each is read with its own CREATOR or with the string
 * reader, and unknown ids are skipped until the header's end position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import auth.credential.WebSignInCredential;
import common.parcel.ParcelWriter;

public final class StatusResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        String detail = null;
        Status status = null;
        String label = null;
        WebSignInCredential webSignInCredential = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field. For example, a header whose low half
            // is 3 fills label.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                status = ParcelWriter.readParcelable(parcel, readInt, Status.CREATOR);
            } else if (fieldId == 2) {
                webSignInCredential = ParcelWriter.readParcelable(parcel, readInt, WebSignInCredential.CREATOR);
            } else if (fieldId == 3) {
                label = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId != 4) {
                ParcelWriter.skipUnknownField(parcel, readInt);
            } else {
                detail = ParcelWriter.readString(parcel, readInt);
            }
        }
        // Fields not present in the block stay null when the constructor runs.
        ParcelWriter.validateEnd(parcel, readHeader);
        return new StatusResponse(status, webSignInCredential, label, detail);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResponse[size];
    }
}
