// Stand-in for life.knowledge4.videotrimmer.utils.UiThreadExecutor (k4l-video-trimmer 1.0): runs a task on the UI
// thread after a delay.
package life.knowledge4.videotrimmer.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadExecutor() {
    }

    public static void runTask(String id, Runnable task, long delay) {
        HANDLER.postDelayed(task, delay);
    }
}
