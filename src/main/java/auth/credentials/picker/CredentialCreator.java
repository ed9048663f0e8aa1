/*
 * Rebuilds a Credential from a parcel made of a header followed by tagged fields, read in a loop
 * until the end position given by the header. Each field's header int selects a local by its low
 * 16 bits, and once the loop ends the locals go to the Credential constructor in its argument
 * order.
 */
package auth.credentials.picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

import common.parcel.ParcelWriter;

public final class CredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned position marks where this object's fields stop and bounds the loop below.
        int end = ParcelWriter.readObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the field, so 0x00040003 gives 3, the profile picture Uri,
            // while the whole int still goes to the reader.
            switch (65535 & readInt) {
                case 1:
                    id = ParcelWriter.readString(parcel, readInt);
                    break;
                case 2:
                    name = ParcelWriter.readString(parcel, readInt);
                    break;
                case 3:
                    profilePictureUri = ParcelWriter.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = ParcelWriter.readTypedList(parcel, readInt, IdToken.CREATOR);
                    break;
                case 5:
                    password = ParcelWriter.readString(parcel, readInt);
                    break;
                case 6:
                    accountType = ParcelWriter.readString(parcel, readInt);
                    break;
                case 9:
                    givenName = ParcelWriter.readString(parcel, readInt);
                    break;
                case 10:
                    familyName = ParcelWriter.readString(parcel, readInt);
                    break;
                // Ids 7, 8 and any others without a case are skipped rather than rejected, and a
                // field never seen leaves its local null.
                default:
                    ParcelWriter.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Credential[size];
    }
}
