// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// Flags: which side of the measurement split this process is.
package app.events.tasks;

public final class Flags {
    private final boolean serviceSide;

    public Flags(boolean serviceSide) {
        this.serviceSide = serviceSide;
    }

    /** Error log entries are prefixed 'C' on the service side and 'c' on the client side. */
    public boolean usesUpperPrefix() {
        return serviceSide;
    }
}
