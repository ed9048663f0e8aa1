/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * stores the service in the context field and passes the message to handleMessage. handleMessage
 * picks the title and body, builds a tap intent with buildLinkIntent and tries to download an
 * optional image. It then posts either a picture notification or a text one; both posting methods
 * apply the same channel, tap action, sound, vibration and light settings. buildLinkIntent and
 * both posting methods read the context field, so they rely on onMessageReceived having run first.
 */
package com.zaldeto.arccustomerapp.fcmnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.hnw.dancity.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import androidx.core.app.NotificationCompat;

import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import app.util.AppUtils;
import app.util.Logger;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set to this service on each received message and read for the SplashScreen intent and the
     * accent color, so it is null until a message arrives.
     */
    public Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Log data to Log Cat
        Log.e("FCM:// ", "From: " + remoteMessage.getFrom());
        boolean isNotification = false;
        context = this;
        // A message with a notification payload takes this branch even when it also carries data;
        // data-only messages go to the second branch with isNotification false.
        if (remoteMessage.getNotification() != null) {
            Log.e("FCM:// ", "Notif:// " + remoteMessage.getNotification().getBody());
            isNotification = true;
            handleMessage(remoteMessage, isNotification);
        } else if (remoteMessage.getData() != null) {
            handleMessage(remoteMessage, isNotification);
        }
    }

    public final void handleMessage(RemoteMessage message, boolean isNotification) {

        try {
            // With a non-empty data map, title and body come from the "title" and "message" keys,
            // replaced by the notification payload's title and body when one exists; the image and
            // link fields still come from data.
            if (message.getData().size() > 0) {
                String messageBody = message.getData().get("message");
                String title = message.getData().get("title");

                if (isNotification) {
                    messageBody = message.getNotification().getBody();
                    title = message.getNotification().getTitle();
                }


                // A missing "image" key gives null, which makes new URL throw below; the catch
                // leaves bitmap null, so the text-only notification is posted.
                String image = message.getData().get("image");

                title.toLowerCase();
                messageBody.toLowerCase();

                Intent resultIntent = buildLinkIntent(message.getData());
                Logger.logError("Notif:// " + resultIntent.getStringExtra("Link") + " ---- "
                        + resultIntent.getStringExtra("LinkId") + " ---- "
                        + resultIntent.getStringExtra("LinkSubId") + " ---- "
                        + resultIntent.getStringExtra("CustomerUserType") + " --- "
                        + resultIntent.getStringExtra("ScreenType"));


                Bitmap bitmap = null;
                // The image is fetched synchronously on the thread running this method; a network
                // error only prints the stack trace, and a stream that BitmapFactory cannot decode
                // also leaves bitmap null.
                try {
                    URL url = new URL(image);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    showImageNotification(title, messageBody, bitmap, resultIntent);
                } else {

                    showNotification(title, messageBody, resultIntent);
                }
            } else {
                // With an empty data map the tap opens AppHomePageActitvity directly, and title
                // and body come only from the notification payload.
                Intent resultIntent = new Intent(this, AppHomePageActitvity.class);
                showNotification(message.getNotification().getTitle(), message.getNotification().getBody(), resultIntent);
            }

        } catch (Exception e) {
            // Any exception above, such as a null title or body or no notification payload in the
            // empty-data branch, is logged and no notification is posted.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Showing notification with text only
     */
    public final void showNotification(String title, String messageBody, Intent intent) {

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap icon2;
        if (AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
            icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.custom_notifcation_icon);
        } else {
            icon2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        // The flags are added to the caller's intent; addNextIntentWithParentStack then prepends
        // the target's manifest parent activities, so Back from the opened screen walks that
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent (same
        // target, extras ignored) gets this intent's extras, so an older notification for the same
        // screen opens with the newest extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "General");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(messageBody);
        // Auto-cancel (Notification.FLAG_AUTO_CANCEL): the notification is dismissed on tap.
        mBuilder.setAutoCancel(true);

        mBuilder.setSound(alarmSound);
        mBuilder.setContentIntent(resultPendingIntent);
        // The pattern alternates off and on times in milliseconds, starting with a delay: wait
        // 500, vibrate 500, wait 500, vibrate 500, wait 500.
        mBuilder.setVibrate(new long[]{500, 500, 500, 500, 500});
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setShowWhen(true);
        // Green LED, 2000 ms on and 2000 ms off; this, the sound and the vibration apply before
        // Android O, where the channel's settings govern instead.
        mBuilder.setLights(Color.GREEN, 2000, 2000);
        mBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        mBuilder.setVisibility(1);
        if (AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
            mBuilder.setSmallIcon(R.drawable.custom_notifcation_icon);
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; re-creating the "General" id on each post leaves any
        // user changes to that channel in place, and the id matches the one given to the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT);

            // These settings come before the channel is registered, so they reach the system's
            // copy.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);

        }

        Notification mNotification = mBuilder.build();

        // The system replaces a posted notification only when its id repeats, so the id from
        // AppUtils.generateRandomId decides whether messages stack or overwrite.
        mNotificationManager.notify(AppUtils.generateRandomId(), mNotification);
        //play the notification sound
        try {
            // The default notification sound is also played directly; a null ringtone or playback
            // error is caught and only printed.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Showing notification with text and image
     */
    public final void showImageNotification(String title, String messageBody, Bitmap bitmap, Intent intent) {

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        Bitmap icon2;
        if (AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
            icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.custom_notifcation_icon);
        } else {
            icon2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "General");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(messageBody);
        mBuilder.setAutoCancel(true);

        // Expanded, the notification shows the downloaded bitmap; collapsed, it shows title and
        // text like the plain version.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);

        mBuilder.setStyle(bigPictureStyle);

        mBuilder.setSound(alarmSound);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setVibrate(new long[]{500, 500, 500, 500, 500});
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setShowWhen(true);
        mBuilder.setLights(Color.GREEN, 2000, 2000);
        mBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        mBuilder.setVisibility(1);
        if (AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
            mBuilder.setSmallIcon(R.drawable.custom_notifcation_icon);
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }


        Notification mNotification = mBuilder.build();


        notificationManager.notify(AppUtils.generateRandomId(), mNotification);
        //play the notification sound
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 'LinkId'
     * 'Link'
     * 'LinkSubId'
     * 'CustomerUserType'
     */
    public final Intent buildLinkIntent(Map<String, String> messageParams) {

        // Builds the tap intent: it targets SplashScreen through the context field and copies
        // seven data keys into extras of the same names.
        String link = null;
        String linkId = null;
        String linkSubId = null;
        String customerUserType = null;
        String payload = null;
        String trainerId = null;
        String trainerUserId = null;

        Intent linkIntent = new Intent(context, SplashScreen.class);

        // Link is copied as-is, with only null turned into "" below, so a blank Link is kept while
        // the other six keys are normalised.
        link = messageParams.get("Link");

        // Each remaining key keeps its raw value only when non-null and not blank after trim,
        // otherwise it becomes ""; e.g. " 42 " stays " 42 " while "   " becomes "".
        if (messageParams.get("LinkId") != null && !messageParams.get("LinkId").trim().equalsIgnoreCase("")) {
            linkId = messageParams.get("LinkId");
        } else {
            linkId = "";
        }

        if (messageParams.get("LinkSubId") != null && !messageParams.get("LinkSubId").trim().equalsIgnoreCase("")) {
            linkSubId = messageParams.get("LinkSubId");
        } else {
            linkSubId = "";
        }

        if (messageParams.get("CustomerUserType") != null && !messageParams.get("CustomerUserType").trim().equalsIgnoreCase("")) {
            customerUserType = messageParams.get("CustomerUserType");
        } else {
            customerUserType = "";
        }

        if (messageParams.get("PAYLOAD") != null && !messageParams.get("PAYLOAD").trim().equalsIgnoreCase("")) {
            payload = messageParams.get("PAYLOAD");
        } else {
            payload = "";
        }

        if (messageParams.get("Trainer_ID") != null && !messageParams.get("Trainer_ID").trim().equalsIgnoreCase("")) {
            trainerId = messageParams.get("Trainer_ID");
        } else {
            trainerId = "";
        }
        if (messageParams.get("TrainerUserId") != null && !messageParams.get("TrainerUserId").trim().equalsIgnoreCase("")) {
            trainerUserId = messageParams.get("TrainerUserId");
        } else {
            trainerUserId = "";
        }


        linkIntent.putExtra("Link", link == null ? "" : link);
        linkIntent.putExtra("LinkId", linkId);
        linkIntent.putExtra("LinkSubId", linkSubId);
        linkIntent.putExtra("CustomerUserType", customerUserType);
        linkIntent.putExtra("PAYLOAD", payload);
        linkIntent.putExtra("Trainer_ID", trainerId);
        linkIntent.putExtra("TrainerUserId", trainerUserId);

        // Every intent built here carries ScreenType "notification", which handleMessage logs with
        // the link extras.
        linkIntent.putExtra("ScreenType", "notification");


        return linkIntent;

    }
}
