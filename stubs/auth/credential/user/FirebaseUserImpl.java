// Stands in for Firebase Auth's FirebaseUser implementation that the bundled
// auth.credential.FirebaseUser casts itself to: it keeps the ids of the user's linked providers.
package auth.credential.user;

import java.util.List;

import auth.credential.FirebaseUser;

public abstract class FirebaseUserImpl extends FirebaseUser {
    public List<String> providerIds;
}
