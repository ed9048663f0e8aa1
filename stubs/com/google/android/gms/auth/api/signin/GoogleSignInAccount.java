// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount:
// a signed-in Google account with the scopes it granted. The sign-in stand-in never signs one in.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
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
}
