// Stands in for Firebase's com.google.firebase.messaging.RemoteMessage: one push message. Built
// from a Bundle: "from" is the sender, "notification.title" / "notification.body" make the
// notification block, every other string entry is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * getData keeps every string entry except "from" and "notification." keys, so keys such as
 * "collapse_key" or "google."-prefixed ones count as data here, unlike Firebase, which drops them.
 */
public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.equals("from") && !key.startsWith("notification.")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        if (bundle.containsKey("notification.title") || bundle.containsKey("notification.body")) {
            return new Notification(bundle.getString("notification.title"), bundle.getString("notification.body"));
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
