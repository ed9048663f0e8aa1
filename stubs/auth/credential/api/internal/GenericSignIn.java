// Stands in for a Firebase Auth server operation (signInWithIdp) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class GenericSignIn extends AuthOperation {
    public final auth.credential.AuthCredential credential;

    public GenericSignIn(auth.credential.AuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getName() {
        return "signInWithIdp";
    }
}
