// Stands in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: runs API
// calls. No Play services process is behind it here; each call decides its own result.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.BaseImplementation;

public class GoogleApiClient {
    private final Context context;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public <R extends Result, T extends BaseImplementation.ApiMethodImpl<R>> T execute(T call) {
        call.doExecute(this);
        return call;
    }
}
