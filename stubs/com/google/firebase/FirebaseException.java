// Stands in for Firebase's com.google.firebase.FirebaseException: a failed Firebase call.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
