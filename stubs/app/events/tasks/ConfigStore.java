// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// ConfigStore: the runtime's persisted preferences, holding the sampled error log.
package app.events.tasks;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private final Context context;
    private final RandomSource random = new RandomSource();
    private SharedPreferences prefs;
    public final ErrorLogStore errorLog = new ErrorLogStore(this, "health_monitor");

    public ConfigStore(Context context) {
        this.context = context;
    }

    public synchronized boolean isInitialized() {
        return prefs != null;
    }

    /** Opens the preference file if it is not open yet. */
    public synchronized void ensureOpen() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
    }

    public synchronized SharedPreferences prefs() {
        ensureOpen();
        return prefs;
    }

    public RandomSource getRandom() {
        return random;
    }
}
