// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn. Google
// sign-in is a service that can't be had here: no account is ever signed in, so
// getLastSignedInAccount gives null and hasPermissions is false.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitnessOptions;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, FitnessOptions options) {
        if (account == null) {
            return false;
        }
        for (Scope scope : options.getImpliedScopes()) {
            if (!account.getGrantedScopes().contains(scope)) {
                return false;
            }
        }
        return true;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
