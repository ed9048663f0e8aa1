// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.HintRequest:
// what the hint picker should offer (emails, phone numbers, account types, ID tokens). Parcelled
// field by field; read back by the tree's auth.credentials.picker.HintRequestCreator.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credentials.picker.HintRequestCreator;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

/**
 * Unlike Play services' class, which is built through HintRequest.Builder, this one is made with a
 * public constructor and has no getters for the email, phone and ID-token flags, the server client
 * ID or the nonce.
 */
public final class HintRequest extends SafeParcelBase {
    public static final Parcelable.Creator<HintRequest> CREATOR = new HintRequestCreator();

    private final int version;
    private final CredentialPickerConfig hintPickerConfig;
    private final boolean emailAddressIdentifierSupported;
    private final boolean phoneNumberIdentifierSupported;
    private final String[] accountTypes;
    private final boolean idTokenRequested;
    private final String serverClientId;
    private final String idTokenNonce;

    public HintRequest(int version, CredentialPickerConfig hintPickerConfig, boolean emailAddressIdentifierSupported,
                       boolean phoneNumberIdentifierSupported, String[] accountTypes, boolean idTokenRequested,
                       String serverClientId, String idTokenNonce) {
        this.version = version;
        this.hintPickerConfig = ParcelWriter.checkNotNull(hintPickerConfig);
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes == null ? new String[0] : accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }

    public CredentialPickerConfig getHintPickerConfig() {
        return hintPickerConfig;
    }

    public String[] getAccountTypes() {
        return accountTypes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, hintPickerConfig, flags, false);
        ParcelWriter.writeBoolean(out, 2, emailAddressIdentifierSupported);
        ParcelWriter.writeBoolean(out, 3, phoneNumberIdentifierSupported);
        ParcelWriter.writeStringArray(out, 4, accountTypes, false);
        ParcelWriter.writeBoolean(out, 5, idTokenRequested);
        ParcelWriter.writeString(out, 6, serverClientId, false);
        ParcelWriter.writeString(out, 7, idTokenNonce, false);
        ParcelWriter.writeInt(out, 1000, version);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
