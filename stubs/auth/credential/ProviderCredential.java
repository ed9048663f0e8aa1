// Stands in for Firebase Auth's OAuthCredential, the base of the bundled
// auth.credential.WebSignInCredential: a credential from an OAuth provider.
package auth.credential;

public abstract class ProviderCredential extends AuthCredential {
}
