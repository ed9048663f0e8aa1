// Stands in for Google Play services' PendingResultUtil default status-to-exception converter
// (reached by the bundled common.internal.PendingResultUtils).
package common.internal;

import com.google.android.gms.common.api.Status;

public class DefaultResultAdapter {

    public Exception convert(Status status) {
        return new Exception(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    }
}
