// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// RequestContext: the app identity a request to the measurement service carries.
package app.events.tasks;

public final class RequestContext {
    public final String packageName;
    public final boolean measurementEnabled;

    public RequestContext(String packageName, boolean measurementEnabled) {
        this.packageName = packageName;
        this.measurementEnabled = measurementEnabled;
    }
}
