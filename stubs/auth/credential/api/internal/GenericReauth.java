// Stands in for a Firebase Auth server operation (reauthenticateWithIdp) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class GenericReauth extends AuthOperation {
    public final auth.credential.AuthCredential credential;
    public final String uid;

    public GenericReauth(auth.credential.AuthCredential credential, String uid) {
        this.credential = credential;
        this.uid = uid;
    }

    @Override
    public String getName() {
        return "reauthenticateWithIdp";
    }
}
