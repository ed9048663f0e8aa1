// Stands in for Firebase's com.google.firebase.iid.FirebaseInstanceId. A push token can only come
// from Firebase's servers, so this stand-in has none until one is handed in with receiveToken
// (a run's own call, in the place of the server's answer); getInstanceId() tasks stay pending
// until then.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString();
    private String token;
    private final List<TaskCompletionSource<InstanceIdResult>> waiting = new ArrayList<>();
    private final List<Runnable> tokenListeners = new ArrayList<>();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    /** The current token, or null while none has been handed in. */
    public synchronized String getToken() {
        return token;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        if (token != null) {
            source.setResult(new InstanceIdResult(id, token));
        } else {
            waiting.add(source);
        }
        return source.getTask();
    }

    /** Hands in the token Firebase's servers would issue; completes the waiting tasks. */
    public void receiveToken(String newToken) {
        List<TaskCompletionSource<InstanceIdResult>> done;
        List<Runnable> listeners;
        synchronized (this) {
            token = newToken;
            done = new ArrayList<>(waiting);
            waiting.clear();
            listeners = new ArrayList<>(tokenListeners);
            tokenListeners.clear();
        }
        for (TaskCompletionSource<InstanceIdResult> source : done) {
            source.setResult(new InstanceIdResult(id, newToken));
        }
        for (Runnable r : listeners) {
            r.run();
        }
    }

    /** Runs r once a token is there (at once if there is one already). */
    synchronized void whenToken(Runnable r) {
        if (token != null) {
            r.run();
        } else {
            tokenListeners.add(r);
        }
    }

    /** For FirebaseMessaging: runs r once a token is there. */
    public static void afterToken(Runnable r) {
        INSTANCE.whenToken(r);
    }
}
