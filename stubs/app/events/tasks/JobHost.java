// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// JobHost: the measurement job host holding its service (a JobCallbacks).
package app.events.tasks;

public class JobHost {
    public final Object service;

    public JobHost(Object service) {
        this.service = service;
    }
}
