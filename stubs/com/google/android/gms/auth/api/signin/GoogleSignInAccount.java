// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount:
// a signed-in Google account with the scopes it granted. The sign-in stand-in never signs one in.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

/**
 * This stub carries only the email and granted scopes, parcelled as fields 1 and 2; the public
 * account also holds an ID, display name, ID token and more, so its parcels don't match these.
 */
public class GoogleSignInAccount extends SafeParcelBase {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            int end = ParcelWriter.readObjectHeader(in);
            String email = null;
            List<String> scopes = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 1: email = ParcelWriter.readString(in, header); break;
                    case 2: scopes = ParcelWriter.createStringList(in, header); break;
                    default: ParcelWriter.skipField(in, header);
                }
            }
            ParcelWriter.checkEnd(in, end);
            GoogleSignInAccount account = new GoogleSignInAccount(email);
            if (scopes != null) {
                for (String s : scopes) {
                    account.grantedScopes.add(new Scope(s));
                }
            }
            return account;
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String email;
    private final Set<Scope> grantedScopes = new HashSet<>();

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<String> scopes = new ArrayList<>();
        for (Scope s : grantedScopes) {
            scopes.add(s.getScopeUri());
        }
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 1, email, false);
        ParcelWriter.writeStringList(out, 2, scopes, false);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
