// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// MeasurementHost: the measurement service host holding its runtime.
package app.events.tasks;

public class MeasurementHost {
    public final MeasurementRuntime runtime;

    public MeasurementHost(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
