// Stands in for a Firebase Auth server operation (sendEmailVerification) that the bundled
// auth.credential.FirebaseUser creates under this name.
package auth.credential.api.internal;

public class SendEmailVerificationOp extends AuthOperation {
    public final auth.credential.ActionCodeSettings settings;

    public SendEmailVerificationOp(auth.credential.ActionCodeSettings settings) {
        this.settings = settings;
    }

    @Override
    public String getName() {
        return "sendEmailVerification";
    }
}
