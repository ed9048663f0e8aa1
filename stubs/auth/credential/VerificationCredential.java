// Stands in for Firebase Auth's PhoneAuthCredential (the bundled auth.credential.FirebaseUser tells
// it apart by this name): a credential proved by a verification code.
package auth.credential;

public abstract class VerificationCredential extends AuthCredential {
}
