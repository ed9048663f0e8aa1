// Stands in for the Firebase Auth base class that the bundled auth.credential.IdpCredential
// extends under this name: holds the credential's secret.
package core;

public class TokenBase {
    public final String secret;

    public TokenBase(String secret) {
        this.secret = secret;
    }
}
