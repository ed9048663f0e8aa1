// Stands in for a Firebase Auth server operation (signInWithPassword) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class EmailPasswordSignIn extends AuthOperation {
    public final auth.credential.EmailAuthCredential credential;

    public EmailPasswordSignIn(auth.credential.EmailAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getName() {
        return "signInWithPassword";
    }
}
