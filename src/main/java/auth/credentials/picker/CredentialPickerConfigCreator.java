/*
 * Rebuilds a CredentialPickerConfig from a tagged-field parcel, mapping ids 1 to 3 to the three
 * flags, 4 to the prompt and 1000 to the version. Fields absent from the parcel keep false or 0.
 */
package auth.credentials.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import common.parcel.ParcelWriter;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectHeader(parcel);
        int version = 0;
        boolean showAddAccountButton = false;
        boolean showCancelButton = false;
        boolean forNewAccount = false;
        int prompt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Low 16 bits of the header int, so 0x000503E8 gives 1000, the version field.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                showAddAccountButton = ParcelWriter.readBoolean(parcel, readInt);
            } else if (fieldId == 2) {
                showCancelButton = ParcelWriter.readBoolean(parcel, readInt);
            } else if (fieldId == 3) {
                forNewAccount = ParcelWriter.readBoolean(parcel, readInt);
            } else if (fieldId == 4) {
                prompt = ParcelWriter.readInt(parcel, readInt);
            } else if (fieldId != 1000) {
                ParcelWriter.skipField(parcel, readInt);
            } else {
                version = ParcelWriter.readInt(parcel, readInt);
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        // Arguments follow the constructor's order, with version first, not the order of the field
        // ids.
        return new CredentialPickerConfig(version, showAddAccountButton, showCancelButton, forNewAccount, prompt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CredentialPickerConfig[size];
    }
}
