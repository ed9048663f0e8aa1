/*
 * Sends or clears one user property through the dispatcher's remote service. If no remote service
 * is connected, it logs an error and drops the record. Otherwise it sends the record, or null when
 * clearValue is set, with the request context, then calls flushBatch.
 */
package app.events.tasks;

public final class UserPropertySetTask implements Runnable {
    public final TaskDispatcher owner;
    public final RequestContext context;
    public final PropertyRecord value;
    public final boolean clearValue;

    public UserPropertySetTask(TaskDispatcher service, boolean z, PropertyRecord record, RequestContext requestContext) {
        this.owner = service;
        this.clearValue = z;
        this.value = record;
        this.context = requestContext;
    }

    @Override
    public final void run() {
        RemoteService remote = this.owner.remoteService;
        if (remote == null) {
            this.owner.getLogger().error.log("Discarding data. Failed to set user property");
            return;
        }
        this.owner.sendUserProperty(remote, this.clearValue ? null : this.value, this.context);
        this.owner.flushBatch();
    }
}
