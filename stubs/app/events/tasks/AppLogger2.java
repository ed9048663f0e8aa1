// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// AppLogger2: the runtime's logger ("FA" tag), whose warnings and errors are also kept in the
// ConfigStore's error log.
package app.events.tasks;

import android.util.Log;

public final class AppLogger2 {
    public final MeasurementRuntime host;
    public final Level info = new Level(Log.INFO);
    public final Level error = new Level(Log.ERROR);
    public char prefix;
    public long baseTime = -1;

    public AppLogger2(MeasurementRuntime host) {
        this.host = host;
    }

    public void log(int level, String message) {
        Log.println(level, "FA", message);
    }

    public final class Level {
        private final int level;

        Level(int level) {
            this.level = level;
        }

        public void log(String message) {
            AppLogger2.this.log(level, message);
        }
    }

    /** The message with its non-null arguments appended ("message: a, b, c"). */
    public static String formatMessage(boolean withArgs, String message, Object a1, Object a2, Object a3) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        if (withArgs) {
            String sep = ": ";
            for (Object arg : new Object[]{a1, a2, a3}) {
                if (arg != null) {
                    sb.append(sep).append(arg);
                    sep = ", ";
                }
            }
        }
        return sb.toString();
    }
}
