// Stands in for Firebase Auth's com.google.firebase.auth.AuthResult: the outcome of a successful
// sign-in or sign-up (here: the signed-in account's uid).
package com.google.firebase.auth;

public interface AuthResult {
    String getUid();
}
