// Stands in for Chat SDK's sdk.guru.common.RX: the Rx schedulers the SDK hands out; main() runs
// work on Android's main looper.
package sdk.guru.common;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class RX {
    private static Scheduler main;

    private RX() {
    }

    public static synchronized Scheduler main() {
        if (main == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            main = Schedulers.from(handler::post);
        }
        return main;
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
