/*
 * Defers a query to the dispatcher: when run, it takes the host runtime's dispatcher, requires its
 * thread and initialization checks to pass, builds a request context, and posts a
 * ReferenceQueryTask that carries the same result reference and three strings.
 */
package app.events.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredSubmitTask implements Runnable {
    public final MeasurementHost host;
    public final AtomicReference resultRef;
    public final String first;
    public final String second;
    public final String third;

    public DeferredSubmitTask(MeasurementHost app_measurementService, AtomicReference atomicReference, String str, String str2, String str3) {
        this.host = app_measurementService;
        this.resultRef = atomicReference;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final void run() {
        TaskDispatcher dispatcher = this.host.runtime.getDispatcher();
        dispatcher.checkThread();
        dispatcher.checkInitialized();
        // The context is built only after both checks return, and is handed unchanged to the
        // posted task.
        RequestContext context = dispatcher.buildContext(false);
        dispatcher.post(new ReferenceQueryTask(dispatcher, this.resultRef, this.first, this.second, this.third, context));
    }
}
