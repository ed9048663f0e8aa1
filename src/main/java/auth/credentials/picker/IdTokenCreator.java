/*
 * Rebuilds an IdToken from a tagged-field parcel, taking field 1 as the account type and field 2
 * as the token.
 */
package auth.credentials.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

import common.parcel.ParcelWriter;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                accountType = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelWriter.skipField(parcel, readInt);
            } else {
                idToken = ParcelWriter.readString(parcel, readInt);
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        // Either string stays null if its field is missing from the parcel.
        return new IdToken(accountType, idToken);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IdToken[size];
    }
}
