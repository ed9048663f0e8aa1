// Stands in for a Firebase Auth server operation (reauthenticateWithPassword) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class EmailPasswordReauth extends AuthOperation {
    public final String email;
    public final String password;
    public final String uid;

    public EmailPasswordReauth(String email, String password, String uid) {
        this.email = email;
        this.password = password;
        this.uid = uid;
    }

    @Override
    public String getName() {
        return "reauthenticateWithPassword";
    }
}
