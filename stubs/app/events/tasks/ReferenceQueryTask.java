// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// ReferenceQueryTask: asks the measurement service for conditional user properties and hands the
// answer to a waiting caller through an AtomicReference. Without a service the answer is an
// empty list.
package app.events.tasks;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceQueryTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;
    public final String name;
    public final RequestContext context;

    public ReferenceQueryTask(TaskDispatcher dispatcher, AtomicReference resultRef, String appId, String origin,
                              String name, RequestContext context) {
        this.dispatcher = dispatcher;
        this.resultRef = resultRef;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        synchronized (resultRef) {
            if (dispatcher.remoteService == null) {
                dispatcher.getLogger().error.log(AppLogger2.formatMessage(true,
                        "Failed to get conditional properties; not connected to service", appId, name, origin));
            }
            resultRef.set(new ArrayList<>());
            resultRef.notifyAll();
        }
    }
}
