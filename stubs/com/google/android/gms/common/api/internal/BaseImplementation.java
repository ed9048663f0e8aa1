// Stands in for Google Play services' com.google.android.gms.common.api.internal.BaseImplementation:
// an API call is a PendingResult that runs against a client and is completed with its Result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl<R extends Result> extends PendingResult<R> {
        private final GoogleApiClient client;
        private final List<StatusListener> listeners = new ArrayList<>();
        private final CountDownLatch done = new CountDownLatch(1);
        private R result;

        protected ApiMethodImpl(GoogleApiClient client) {
            this.client = client;
        }

        /** Runs the call; it completes itself with setResult. */
        public abstract void doExecute(GoogleApiClient client);

        public void setResult(R r) {
            List<StatusListener> toCall;
            synchronized (this) {
                if (result != null) {
                    return;
                }
                result = r;
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            done.countDown();
            for (StatusListener l : toCall) {
                l.onComplete(r.getStatus());
            }
        }

        @Override
        public void addStatusListener(StatusListener listener) {
            Status status = null;
            synchronized (this) {
                if (result == null) {
                    listeners.add(listener);
                } else {
                    status = result.getStatus();
                }
            }
            if (status != null) {
                listener.onComplete(status);
            }
        }

        /**
         * If the wait times out or the thread is interrupted, this gives null, where the library's
         * pending result completes with a failed timeout or interrupted Status instead.
         */
        @Override
        public R await(long time, TimeUnit unit) {
            try {
                done.await(time, unit);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (this) {
                return result;
            }
        }
    }
}
