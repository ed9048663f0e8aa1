// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.IdToken: an ID
// token of an account type. Parcelled field by field; read back by the tree's
// auth.credentials.picker.IdTokenCreator.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credentials.picker.IdTokenCreator;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class IdToken extends SafeParcelBase {
    public static final Parcelable.Creator<IdToken> CREATOR = new IdTokenCreator();

    private final String accountType;
    private final String idToken;

    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getIdToken() {
        return idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 1, accountType, false);
        ParcelWriter.writeString(out, 2, idToken, false);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
