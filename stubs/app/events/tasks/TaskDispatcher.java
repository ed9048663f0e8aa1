// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// TaskDispatcher: the client of the measurement service. No measurement service (Google Play
// services' analytics process) can be had here, so remoteService stays null and data is dropped.
package app.events.tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskDispatcher {
    private final MeasurementRuntime runtime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public RemoteService remoteService;

    public TaskDispatcher(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public AppLogger2 getLogger() {
        return runtime.logger;
    }

    /** Throws when called off the runtime's thread (here: the main thread). */
    public void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!runtime.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public RequestContext buildContext(boolean withDebug) {
        return new RequestContext(runtime.context.getPackageName(), true);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void sendUserProperty(RemoteService remote, PropertyRecord property, RequestContext context) {
        remote.setUserProperty(property, context);
    }

    /** Nothing is batched without a service. */
    public void flushBatch() {
    }
}
