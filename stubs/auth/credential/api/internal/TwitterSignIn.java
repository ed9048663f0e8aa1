// Stands in for a Firebase Auth server operation (signInWithPhoneNumber) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class TwitterSignIn extends AuthOperation {
    public final auth.credential.VerificationCredential credential;

    public TwitterSignIn(auth.credential.VerificationCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getName() {
        return "signInWithPhoneNumber";
    }
}
