// Stands in for Google Play services' service-connection supervisor: what the bundled
// common.internal.ServiceConnectionRecord binds through (context, tracker, timeout handler, lock).
package common.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.stats.ConnectionTracker;

public class ConnectionManager {
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker connectionTracker = ConnectionTracker.getInstance();
    public final long bindTimeoutMillis = 5000;
    public final Object lock = new Object();

    public ConnectionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
