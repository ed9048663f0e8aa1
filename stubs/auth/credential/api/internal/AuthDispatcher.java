// Stands in for Firebase Auth's request dispatcher (reached by the bundled auth.credential.FirebaseUser
// under this name). Its operations go to Firebase Auth's server, which can't be had here: each
// ends in a network error (17020), reported to the operation's listener and as the failed Task.
package auth.credential.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthDispatcher {
    public static final int ERROR_NETWORK_REQUEST_FAILED = 17020;

    public AuthOperation prepare(AuthOperation operation) {
        return operation;
    }

    public <T> Task<T> execute(AuthOperation prepared, AuthOperation operation) {
        Status status = new Status(ERROR_NETWORK_REQUEST_FAILED, operation.getName() + ": Firebase Auth server is not reachable");
        if (operation.listener != null) {
            operation.listener.onFailure(status);
        }
        return Tasks.forException(TaskResults.fromStatus(status));
    }
}
