// Stands in for Google Play services' com.google.android.gms.common.api.GoogleApi: the base of a
// Play services API client (its context, options and API client).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public class GoogleApi<O> {
    protected final Context context;
    protected final Api<O> api;
    protected final O options;
    protected final GoogleApiClient apiClient;
    protected final StatusExceptionMapper exceptionMapper;

    public GoogleApi(Activity activity, Api<O> api, O options, StatusExceptionMapper mapper) {
        this((Context) activity, api, options, mapper);
    }

    public GoogleApi(Context context, Api<O> api, O options, StatusExceptionMapper mapper) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.apiClient = new GoogleApiClient(this.context);
        this.exceptionMapper = mapper;
    }
}
