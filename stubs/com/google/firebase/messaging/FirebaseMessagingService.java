// Stands in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the service FCM
// delivers messages and new tokens to. Nothing delivers here; a run drives a service instance by
// calling onMessageReceived / onNewToken itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
