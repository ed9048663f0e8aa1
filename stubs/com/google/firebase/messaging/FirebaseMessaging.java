// Stands in for Firebase's com.google.firebase.messaging.FirebaseMessaging: topic subscription.
// Subscribing needs the instance's push token, so a subscription stays pending until
// FirebaseInstanceId has one; then it is recorded and its task completes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(final String topic) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseInstanceId.afterToken(() -> {
            synchronized (topics) {
                topics.add(topic);
            }
            source.setResult(null);
        });
        return source.getTask();
    }

    public Task<Void> unsubscribeFromTopic(final String topic) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseInstanceId.afterToken(() -> {
            synchronized (topics) {
                topics.remove(topic);
            }
            source.setResult(null);
        });
        return source.getTask();
    }

    /** The topics this instance is subscribed to. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }
}
