// Stands in for Firebase Auth's status-to-exception mapping (reached by the bundled
// auth.credential.FirebaseUser under this name).
package auth.credential.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;

public final class TaskResults {
    private TaskResults() {
    }

    public static Exception fromStatus(Status status) {
        return new FirebaseException("An internal error has occurred. [ " + status.getStatusCode()
                + (status.getStatusMessage() != null ? ": " + status.getStatusMessage() : "") + " ]");
    }
}
