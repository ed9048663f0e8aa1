// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.CredentialsApi:
// the Credentials API entry point (Smart Lock for Passwords).
package com.google.android.gms.auth.api.credentials;

public interface CredentialsApi {
}
