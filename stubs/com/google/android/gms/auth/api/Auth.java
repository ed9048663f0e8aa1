// Stands in for Google Play services' com.google.android.gms.auth.api.Auth: the Credentials API
// and its entry point.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<CredentialsOptions> CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API");
    public static final CredentialsApi CredentialsApi = new CredentialsApi() {
    };

    private Auth() {
    }
}
