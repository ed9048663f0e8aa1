// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// MeasurementRuntime: ties the runtime's context, logger, config store, flags and dispatcher.
package app.events.tasks;

import android.content.Context;

public final class MeasurementRuntime {
    public final Context context;
    public final Flags flags;
    public final AppLogger2 logger;
    private final ConfigStore configStore;
    private final TaskDispatcher dispatcher;

    public MeasurementRuntime(Context context, boolean serviceSide) {
        this.context = context;
        this.flags = new Flags(serviceSide);
        this.logger = new AppLogger2(this);
        this.configStore = new ConfigStore(context);
        this.dispatcher = new TaskDispatcher(this);
    }

    public boolean isInitialized() {
        return true;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public TaskDispatcher getDispatcher() {
        return dispatcher;
    }
}
