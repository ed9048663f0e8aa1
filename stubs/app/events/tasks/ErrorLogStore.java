// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// ErrorLogStore: one sampled error message with its count and start time, kept in the
// ConfigStore's preferences under keys derived from a name.
package app.events.tasks;

public final class ErrorLogStore {
    public final ConfigStore storage;
    public final String initKey;
    public final String countKey;
    public final String messageKey;

    public ErrorLogStore(ConfigStore storage, String name) {
        this.storage = storage;
        this.initKey = name + ":start";
        this.countKey = name + ":count";
        this.messageKey = name + ":value";
    }

    /** Starts a new sampling period: now, no entries. */
    public void initialize() {
        storage.ensureOpen();
        storage.prefs().edit()
                .remove(countKey)
                .remove(messageKey)
                .putLong(initKey, System.currentTimeMillis())
                .apply();
    }
}
