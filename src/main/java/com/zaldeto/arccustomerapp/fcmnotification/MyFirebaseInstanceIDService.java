/*
 * Reacts to Firebase issuing a new registration token. It reads the current token from
 * FirebaseInstanceId and stores it in two preference stores. It then sends the token to the server
 * through NotificationTokenSender, subscribes the device to the "General" topic and announces
 * completion with a local broadcast. The tokenUpdated flag is written last, after the token has
 * been saved, handed to the sender and broadcast.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notification.token.NotificationTokenSender;
import app.util.Preferences;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Saving reg id to shared preferences
        storeRegIdInPref(refreshedToken);

        // Saving reg id to shared preferences
        Preferences.getInstance().saveString(Preferences.deviceToken, refreshedToken);

        Log.e(TAG, "sendRegistrationToServer: " + refreshedToken);

        // sending fcm token to server
        NotificationTokenSender mHelper = new NotificationTokenSender(getApplicationContext());
        mHelper.sendToken(refreshedToken);

        FirebaseMessaging.getInstance().subscribeToTopic("General");
        // notify to UI that registration complete success
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        // Receivers registered for the "registrationComplete" action read the token from the
        // "token" extra; LocalBroadcastManager keeps the broadcast inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);


        Preferences.getInstance().saveBoolean(Preferences.tokenUpdated, true);
    }

    /**
     * Keeps a copy under key "regId" in the "ah_firebase" preference file (mode 0 is
     * MODE_PRIVATE); commit() writes synchronously.
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext()
                .getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();
    }
}
