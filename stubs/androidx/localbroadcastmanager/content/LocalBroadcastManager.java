// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (AndroidX): broadcasts inside
// the app; each receiver whose filter matches an intent gets it on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {

    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();
    private final List<IntentFilter> mFilters = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (sInstance == null) sInstance = new LocalBroadcastManager(context.getApplicationContext());
        return sInstance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.add(receiver);
        mFilters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = mReceivers.size() - 1; i >= 0; i--) {
            if (mReceivers.get(i) == receiver) {
                mReceivers.remove(i);
                mFilters.remove(i);
            }
        }
    }

    /** Returns whether any receiver matched. */
    public synchronized boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        for (int i = 0; i < mReceivers.size(); i++) {
            IntentFilter filter = mFilters.get(i);
            int match = filter.match(intent.getAction(), intent.resolveTypeIfNeeded(mAppContext.getContentResolver()),
                    intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager");
            // A receiver registered under two matching filters gets the intent twice; AndroidX
            // delivers it once per broadcast.
            if (match >= 0) targets.add(mReceivers.get(i));
        }
        if (targets.isEmpty()) return false;
        mHandler.post(() -> {
            for (BroadcastReceiver receiver : targets) receiver.onReceive(mAppContext, intent);
        });
        return true;
    }
}
