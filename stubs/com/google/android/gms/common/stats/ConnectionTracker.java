// Stands in for Google Play services' com.google.android.gms.common.stats.ConnectionTracker: binds
// and unbinds service connections.
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ConnectionTracker {
    private static final ConnectionTracker INSTANCE = new ConnectionTracker();

    public static ConnectionTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Binds straight through the Context; Play services' tracker first refuses a service in a
     * stopped package.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
