/*
 * Posts a "Log Weight Reminder" notification whenever this broadcast arrives, waking the screen
 * first if it is off. Tapping the notification opens WeightListsActivity with extras marking a
 * weight screen reached from a notification. On Android O and later, sound, vibration and
 * importance come from a notification channel registered on each receive. Before O, the builder
 * sets them directly. Every step runs inside one try block, so a failure only gets logged.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

public class LogWeightReminderNotificationReceiver extends BroadcastReceiver {

    /**
     * Shared by the channel and the O+ builder, so notifications posted from that builder land in
     * the channel registered below.
     */
    public String channelId="LogWeight";

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {

            // isInteractive is false when the screen is off, and only then are the wake locks
            // taken.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isInteractive();
//detect if device screen is turned off
            if (!isScreenOn) {
                // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is acquired, and
                // ON_AFTER_RELEASE keeps it lit briefly afterwards. The timed acquire releases the
                // lock after 10000 ms, so no explicit release call follows.
                PowerManager.WakeLock wl1 = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE, "screen on1:");
//for 10 seconds
                wl1.acquire(10000);
                // Keeps the CPU running for the same 10 seconds while the notification is built
                // and posted.
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "screen on2:");
//for 10 seconds
                wl_cpu.acquire(10000);
            }
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent intentCalorieTracking = new Intent(context, WeightListsActivity.class);
            intentCalorieTracking.putExtra("screen", "notification");
            intentCalorieTracking.putExtra("screenType","weight");

            // If WeightListsActivity is already in the task, the activities above it are cleared
            // rather than a new copy being stacked on top.
            intentCalorieTracking.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 100 with FLAG_UPDATE_CURRENT makes every reminder reuse one
            // PendingIntent, replacing its extras each time.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intentCalorieTracking, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = null;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationId = 0;
            // Below O there are no channels, so vibration, priority and sound go on the builder
            // itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                Notification.Builder builder = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Log Weight Reminder")
                        .setContentText("Time to log your weight")
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500, 500, 500, 500})
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setOngoing(true)
                        .setColor(context.getResources()
                                .getColor(R.color.colorPrimary))
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

                // Replaces the small icon set in the chain above, choosing it by the running
                // application's package name.
                if(AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")){
                    builder.setSmallIcon(R.drawable.custom_notifcation_icon);
                }
                else{
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                }

                builder.setContentIntent(pendingIntent);
                // A fresh id on each receive means a new reminder is added beside earlier ones
                // instead of replacing them.
                notificationId = AppUtils.generateRandomId();
                notification = builder.build();

            } else {
                Notification.Builder builder = new Notification.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)

                        .setContentTitle("Log Weight Reminder")

                        .setContentText("Time for your log weight. Get ready.")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setOngoing(true)
                        .setColor(context.getResources()
                                .getColor(R.color.colorPrimary))
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

                if(AppApplication.appContext.getPackageName().equalsIgnoreCase("com.ydl.fitspunk")){
                    builder.setSmallIcon(R.drawable.custom_notifcation_icon);
                }
                else{
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                }


                // Attributes applied to the channel's default notification sound.
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                // Registering an existing channel id again only refreshes its name and
                // description. Importance, sound and vibration keep the values from the first
                // registration or the user's later changes.
                NotificationChannel channel = new NotificationChannel(channelId, "Log Weight Reminder", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500, 500});
                channel.setSound(
                        defaultSoundUri, audioAttributes);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);

                builder.setContentIntent(pendingIntent);
                notificationId = AppUtils.generateRandomId();
                notification = builder.build();
            }
            // Both branches leave notificationId and notification set before this call.
            notificationManager.notify(notificationId, notification);
            // Runs after the notification is posted, as an extra step beyond the sound the
            // notification itself carries.
            AppUtils.playNotificationSound(context);
        }catch (Exception e){
            // Any exception, including a null system service, is logged and swallowed, so
            // onReceive returns normally.
            Logger.logError(e.getLocalizedMessage());
        }
    }


}
