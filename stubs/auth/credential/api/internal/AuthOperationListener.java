// Stands in for Firebase Auth's operation result callback (the listener the bundled
// auth.credential.FirebaseUser gives each operation): told when an operation failed.
package auth.credential.api.internal;

import com.google.android.gms.common.api.Status;

public interface AuthOperationListener {
    void onFailure(Status status);
}
