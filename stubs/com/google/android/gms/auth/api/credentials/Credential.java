// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.Credential: a
// saved sign-in credential (id, name, picture, ID tokens, password or account type). Parcelled
// field by field; read back by the tree's auth.credentials.picker.CredentialCreator.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import auth.credentials.picker.CredentialCreator;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public class Credential extends SafeParcelBase {
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();

    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    private final List<IdToken> idTokens;
    private final String password;
    private final String accountType;
    private final String givenName;
    private final String familyName;

    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password,
                      String accountType, String givenName, String familyName) {
        String trimmed = ParcelWriter.checkNotNull(id, "credential identifier cannot be null").trim();
        ParcelWriter.checkNotEmpty(trimmed, "credential identifier cannot be empty");
        if (password != null && TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("Password must not be empty if set");
        }
        this.id = trimmed;
        this.name = name == null || TextUtils.isEmpty(name.trim()) ? null : name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens == null ? Collections.<IdToken>emptyList() : Collections.unmodifiableList(new ArrayList<>(idTokens));
        // The account type is kept as given, while the Play services class also rejects one that
        // is not an http or https URI, or one set together with a password.
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    public List<IdToken> getIdTokens() {
        return idTokens;
    }

    public String getPassword() {
        return password;
    }

    public String getAccountType() {
        return accountType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 1, id, false);
        ParcelWriter.writeString(out, 2, name, false);
        ParcelWriter.writeParcelable(out, 3, profilePictureUri, flags, false);
        ParcelWriter.writeTypedList(out, 4, idTokens, false);
        ParcelWriter.writeString(out, 5, password, false);
        ParcelWriter.writeString(out, 6, accountType, false);
        ParcelWriter.writeString(out, 9, givenName, false);
        ParcelWriter.writeString(out, 10, familyName, false);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
