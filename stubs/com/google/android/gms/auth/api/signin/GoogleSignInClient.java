// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient:
// gives the intent of Google's sign-in screen. No such screen exists here, so an activity started
// with it gets no account back.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        if (options.getAccountName() != null) {
            intent.putExtra("accountName", options.getAccountName());
        }
        return intent;
    }
}
