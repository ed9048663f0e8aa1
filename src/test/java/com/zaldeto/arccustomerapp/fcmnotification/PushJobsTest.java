/*
 * Drives the app's Firebase messaging services directly under Robolectric and checks what they
 * leave behind. That means the notification they post and where its tap leads, and, for a new
 * token, the stored copies, the server record and a local broadcast. Incoming pushes are built as
 * Bundles wrapped in RemoteMessage and handed to onMessageReceived of a service created by
 * Robolectric. The helpers read posted notifications back from the notification manager's shadow.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Each push test expects exactly one posted notification and also checks that a channel with
     * id General has been registered.
     */
    private static Notification onlyNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        assertNotNull(nm.getNotificationChannel("General"));
        return all.get(0);
    }

    /** The activity a notification's tap opens (the last of its task stack). */
    private static Intent tapIntent(Notification n) {
        // The content intent's PendingIntent shadow holds every intent it would start; for a task
        // stack the last one is the activity the user lands on.
        List<Intent> saved = shadowOf(n.contentIntent).getSavedIntents() == null ? null : java.util.Arrays.asList(shadowOf(n.contentIntent).getSavedIntents());
        return saved.get(saved.size() - 1);
    }

    /** J20: a data push becomes a "General" notification whose tap carries its link to the splash. */
    @Test
    public void dataPushShowsNotificationWithLink() {
        // Keys without a notification. prefix form the data part of the push; Link, LinkId and
        // Trainer_ID are expected back as extras on the tap intent.
        Bundle b = new Bundle();
        b.putString("from", "server");
        b.putString("title", "Salsa social");
        b.putString("message", "Friday at 8 pm");
        b.putString("Link", "OFFERS");
        b.putString("LinkId", "7");
        b.putString("Trainer_ID", "201");
        // setupService creates the service through its lifecycle so it has a context before
        // onMessageReceived is called directly.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        Notification n = onlyNotification();
        assertEquals("Salsa social", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Friday at 8 pm", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = tapIntent(n);
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("OFFERS", tap.getStringExtra("Link"));
        assertEquals("7", tap.getStringExtra("LinkId"));
        // LinkSubId was not in the push but arrives as an empty string, and ScreenType is set to
        // notification.
        assertEquals("", tap.getStringExtra("LinkSubId"));
        assertEquals("201", tap.getStringExtra("Trainer_ID"));
        assertEquals("notification", tap.getStringExtra("ScreenType"));
    }

    /** J20: a notification-only push (no data) shows its own title and opens the home page. */
    @Test
    public void notificationOnlyPushOpensHome() {
        Bundle b = new Bundle();
        // Keys prefixed with notification. make up the message's notification part; with no data
        // keys the tap opens the home page instead of the splash.
        b.putString("notification.title", "Welcome");
        b.putString("notification.body", "Your studio is open");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        Notification n = onlyNotification();
        assertEquals("Welcome", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AppHomePageActitvity.class.getName(), tapIntent(n).getComponent().getClassName());
    }

    /** J21: a refreshed token is stored, sent to the server for the member, the topic subscribed and "registrationComplete" broadcast. */
    @Test
    public void newTokenIsStoredAndSent() {
        // Signing in first gives the token a member to be sent for; in the seed data that member's
        // id is 101.
        Ui.signIn();
        // A one-element array lets the anonymous receiver record the token, since captured locals
        // must be effectively final.
        String[] broadcast = new String[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("registrationComplete"));
        // Firebase is given the same token the service is told about, so the topic subscription,
        // which waits for an issued token, can complete.
        FirebaseInstanceId.getInstance().receiveToken("tok-2");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onNewToken("tok-2");
        // The upload is asynchronous, so the test polls until the DeviceTokens collection holds a
        // record.
        Ui.waitFor(() -> Ui.backend().coll("DeviceTokens").size() > 0);
        JsonObject sent = Ui.backend().coll("DeviceTokens").get(0).getAsJsonObject();
        assertEquals("tok-2", sent.get("DeviceToken").getAsString());
        assertEquals("101", sent.get("CustomerUserId").getAsString());
        // The token must be in two stores: the ah_firebase preferences file under regId and the
        // app's Preferences under deviceToken.
        assertEquals("tok-2", RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", 0).getString("regId", ""));
        assertEquals("tok-2", Preferences.getInstance().getString(Preferences.deviceToken, ""));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("General"));
        assertEquals("tok-2", broadcast[0]);
    }
}
