// Stands in for a Firebase Auth server operation (signInWithEmailLink) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class EmailLinkSignIn extends AuthOperation {
    public final auth.credential.EmailAuthCredential credential;

    public EmailLinkSignIn(auth.credential.EmailAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getName() {
        return "signInWithEmailLink";
    }
}
