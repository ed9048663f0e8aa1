// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// RemoteService: the bound measurement service (Google Play services' analytics process).
package app.events.tasks;

public interface RemoteService {
    void setUserProperty(PropertyRecord property, RequestContext context);
}
