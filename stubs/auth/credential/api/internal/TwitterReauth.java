// Stands in for a Firebase Auth server operation (reauthenticateWithPhoneNumber) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class TwitterReauth extends AuthOperation {
    public final auth.credential.VerificationCredential credential;
    public final String tenantId;

    public TwitterReauth(auth.credential.VerificationCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public String getName() {
        return "reauthenticateWithPhoneNumber";
    }
}
