// Stands in for a Firebase Auth server operation (reauthenticateWithEmailLink) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class EmailLinkReauth extends AuthOperation {
    public final auth.credential.EmailAuthCredential credential;

    public EmailLinkReauth(auth.credential.EmailAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getName() {
        return "reauthenticateWithEmailLink";
    }
}
