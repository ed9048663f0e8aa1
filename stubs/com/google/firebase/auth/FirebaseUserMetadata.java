// Stands in for Firebase Auth's com.google.firebase.auth.FirebaseUserMetadata: a user's account
// timestamps (the bundled auth/credential code only passes it along).
package com.google.firebase.auth;

public interface FirebaseUserMetadata {
}
