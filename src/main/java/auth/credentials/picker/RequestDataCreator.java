/*
 * Rebuilds a RequestData from the layout writeToParcel produces, with ids 1 to 8 for the settings
 * and 1000 for the version. Values pass through the RequestData constructor, so its defaults and
 * its version rule apply to decoded data too.
 */
package auth.credentials.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import common.parcel.ParcelWriter;

public final class RequestDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the parcel reaches this end position.
        int end = ParcelWriter.readObjectHeader(parcel);
        int version = 0;
        boolean supportsPasswordLogin = false;
        String[] accountTypes = null;
        CredentialPickerConfig credentialPickerConfig = null;
        CredentialPickerConfig hintPickerConfig = null;
        String serverClientId = null;
        String idTokenNonce = null;
        boolean supportsIdTokens = false;
        boolean forceAccountSelection = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Low 16 bits pick the field, so 0x00080005 gives 5, the id token flag.
            switch (65535 & readInt) {
                case 1:
                    supportsPasswordLogin = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 2:
                    accountTypes = ParcelWriter.readStringArray(parcel, readInt);
                    break;
                case 3:
                    credentialPickerConfig = ParcelWriter.readParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    hintPickerConfig = ParcelWriter.readParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                    break;
                case 5:
                    supportsIdTokens = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 6:
                    serverClientId = ParcelWriter.readString(parcel, readInt);
                    break;
                case 7:
                    idTokenNonce = ParcelWriter.readString(parcel, readInt);
                    break;
                case 8:
                    forceAccountSelection = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                default:
                    // Version has no case, so the default branch checks for 1000 and skips any
                    // other id.
                    if ((65535 & readInt) != 1000) {
                        ParcelWriter.skipField(parcel, readInt);
                        break;
                    } else {
                        version = ParcelWriter.readInt(parcel, readInt);
                        break;
                    }
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        // If field 1000 is missing, version stays 0, so the constructor's below-3 branch discards
        // fields 5 to 7 and stores true, null and null. Null configs become defaults, and a
        // missing field 2 hands null to the constructor's accountTypes check.
        return new RequestData(version, supportsPasswordLogin, accountTypes, credentialPickerConfig, hintPickerConfig, supportsIdTokens, serverClientId, idTokenNonce, forceAccountSelection);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RequestData[size];
    }
}
