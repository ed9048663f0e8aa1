/*
 * Tracks one bound service for a ConnectionManager and fans its binding callbacks out to every
 * registered ServiceConnection. bindService binds through the manager's ConnectionTracker and, on
 * success, posts a timeout message to the manager's handler. The connect and disconnect callbacks
 * cancel that message under the manager's lock, record the binder and component, forward the
 * event, and update state. State values seen here: 3 while binding, 1 once connected, 2 when
 * disconnected or when binding fails.
 */
package common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.stats.ConnectionTracker;

public final class ServiceConnectionRecord implements ServiceConnection {
    /**
     * Result of the last bind call made through the tracker.
     */
    public boolean connected;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionManager manager;
    public final ServiceIdentity serviceIdentity;
    public final Map<ServiceConnection, ServiceConnection> connections;
    public int state;

    public final void bindService(String str) {
        this.state = 3;
        ConnectionManager manager = this.manager;
        ConnectionTracker tracker = manager.connectionTracker;
        Context context = manager.context;
        this.connected = tracker.bindService(context, this.serviceIdentity.toIntent(context), this, this.serviceIdentity.bindFlags);
        if (this.connected) {
            // time out the binding if no connection arrives
            Message obtainMessage = this.manager.handler.obtainMessage(1, this.serviceIdentity);
            ConnectionManager manager2 = this.manager;
            // The message object is the service identity, which is the same key the callbacks pass
            // to removeMessages, so only this record's timeout is cancelled.
            manager2.handler.sendMessageDelayed(obtainMessage, manager2.bindTimeoutMillis);
            return;
        }
        // On a failed bind the record returns to state 2 and any partial registration is released
        // with unbindService.
        this.state = 2;
        try {
            ConnectionTracker tracker2 = this.manager.connectionTracker;
            Context context2 = this.manager.context;
            if (tracker2 != null) {
                context2.unbindService(this);
            } else {
                throw null;
            }
        } catch (IllegalArgumentException unused) {
            // the service was not bound
        }
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.serviceIdentity);
            this.binder = iBinder;
            this.componentName = componentName;
            // Listeners run while the manager's lock is held.
            for (ServiceConnection onServiceConnected : this.connections.values()) {
                onServiceConnected.onServiceConnected(componentName, iBinder);
            }
            // State turns to 1 only after every listener has been told of the connection.
            this.state = 1;
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.serviceIdentity);
            // The binder is cleared while the component name is kept, so the record still names
            // the service it lost.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection onServiceDisconnected : this.connections.values()) {
                onServiceDisconnected.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    /**
     * A new record starts in state 2 with no listeners; its HashMap is not synchronized, and the
     * callbacks read it under the manager's lock.
     */
    public ServiceConnectionRecord(ConnectionManager connectionManager, ServiceIdentity serviceIdentity) {
        this.manager = connectionManager;
        this.serviceIdentity = serviceIdentity;
        this.connections = new HashMap();
        this.state = 2;
    }
}
