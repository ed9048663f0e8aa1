// Stands in for Google Play services' com.google.android.gms.common.api.internal.StatusExceptionMapper:
// turns a failed Status into the exception a client's Task fails with.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class StatusExceptionMapper {

    public Exception getException(Status status) {
        return new Exception(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    }
}
