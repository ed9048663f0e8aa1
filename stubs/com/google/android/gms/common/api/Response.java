// Stands in for Google Play services' com.google.android.gms.common.api.Response: a typed wrapper
// a result is put into when a PendingResult becomes a Task.
package com.google.android.gms.common.api;

public class Response<T extends Result> {
    private T result;

    public Response() {
    }

    protected Response(T result) {
        this.result = result;
    }

    protected T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
