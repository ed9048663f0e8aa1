// Stand-in for life.knowledge4.videotrimmer.utils.BackgroundExecutor (k4l-video-trimmer 1.0): runs tasks off the UI
// thread after their delay.
package life.knowledge4.videotrimmer.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "k4l-background");
        t.setDaemon(true);
        return t;
    });

    private BackgroundExecutor() {
    }

    public static void execute(final Task task) {
        // Id and serial are ignored: same-serial tasks can overlap, whereas the library runs them
        // one by one.
        EXECUTOR.schedule(task::execute, Math.max(task.remainingDelay, 0), TimeUnit.MILLISECONDS);
    }

    public abstract static class Task {

        private final String id;
        private final String serial;
        private final long remainingDelay;

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.remainingDelay = delay;
            this.serial = serial;
        }

        public abstract void execute();
    }
}
