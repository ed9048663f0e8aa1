// Stands in for Firebase Auth's backend operation base (reached by the bundled
// auth.credential.FirebaseUser under this name): one request to Firebase Auth's server, with the
// app, user and callbacks it reports to.
package auth.credential.api.internal;

import com.google.firebase.FirebaseApp;

import auth.credential.FirebaseUser;

public abstract class AuthOperation {
    public FirebaseApp app;
    public FirebaseUser user;
    public Object callback;
    public AuthOperationListener listener;

    /** The server request's name. */
    public abstract String getName();

    public AuthOperation setApp(FirebaseApp app) {
        this.app = app;
        return this;
    }

    public AuthOperation setUser(FirebaseUser user) {
        this.user = user;
        return this;
    }

    public AuthOperation setCallback(Object callback) {
        this.callback = callback;
        return this;
    }

    public AuthOperation setListener(AuthOperationListener listener) {
        this.listener = listener;
        return this;
    }
}
