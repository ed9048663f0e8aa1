// Stands in for Google Play services' com.google.android.gms.common.api.PendingResult: a result
// still to come; status listeners hear its Status once it is there, and await gives the result.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract void addStatusListener(StatusListener listener);

    public abstract R await(long time, TimeUnit unit);
}
