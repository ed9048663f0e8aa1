/*
 * Rebuilds a HintRequest from a tagged-field parcel: ids 1 to 7 fill the picker config, the email
 * and phone identifier flags, the account types, the id token flag, the server client id and the
 * nonce, and id 1000 fills the version. Missing fields stay null, false or 0.
 */
package auth.credentials.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

import common.parcel.ParcelWriter;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end position bounds the field loop.
        int end = ParcelWriter.readObjectHeader(parcel);
        int version = 0;
        CredentialPickerConfig hintPickerConfig = null;
        String[] accountTypes = null;
        String serverClientId = null;
        String idTokenNonce = null;
        boolean emailAddressIdentifierSupported = false;
        boolean phoneNumberIdentifierSupported = false;
        boolean idTokenRequested = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Low 16 bits select the case, and the full int goes to each reader.
            switch (65535 & readInt) {
                case 1:
                    hintPickerConfig = ParcelWriter.readParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    emailAddressIdentifierSupported = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 3:
                    phoneNumberIdentifierSupported = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 4:
                    accountTypes = ParcelWriter.readStringArray(parcel, readInt);
                    break;
                case 5:
                    idTokenRequested = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 6:
                    serverClientId = ParcelWriter.readString(parcel, readInt);
                    break;
                case 7:
                    idTokenNonce = ParcelWriter.readString(parcel, readInt);
                    break;
                default:
                    // Version has no case of its own, so the default branch tests for 1000 and
                    // skips every other unknown id.
                    if ((65535 & readInt) != 1000) {
                        ParcelWriter.skipField(parcel, readInt);
                        break;
                    } else {
                        // For example, a header of 0x000403E8 has low bits 1000 and lands here.
                        version = ParcelWriter.readInt(parcel, readInt);
                        break;
                    }
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        // Constructor order differs from the field ids: version leads, and accountTypes (field 4)
        // comes fifth, after the two identifier flags (fields 2 and 3).
        return new HintRequest(version, hintPickerConfig, emailAddressIdentifierSupported, phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new HintRequest[size];
    }
}
