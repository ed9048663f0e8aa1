/*
 * Turns a reminder broadcast into a high-priority notification whose title and text come from the
 * mealName and mealItem extras. If the screen is off, it takes two wake locks that expire after
 * ten seconds: one to turn the screen on and one to keep the CPU running. On API 26 and above it
 * registers the DietPlan channel before posting; below that, sound, vibration and priority are set
 * on the notification itself. Tapping the notification opens DietDaysActivity with
 * screen=notification, and AppUtils.playNotificationSound is called at the end.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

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
import android.util.Log;

import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

public class DietReminderNotificationReceiver extends BroadcastReceiver {
    /**
     * Hold the extras of the broadcast being handled and are overwritten on each onReceive.
     */
    public String mealName, mealItem;
    public String channelId = "DietPlan";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            mealName = intent.getStringExtra("mealName");
            mealItem = intent.getStringExtra("mealItem");
            // "Lunch" becomes "Time for Lunch"; a missing or empty name gives "Diet Reminder", and
            // a missing item gives empty text.
            mealName = (mealName == null || mealName.equalsIgnoreCase("")) ? "Diet Reminder" : "Time for " + mealName;
            mealItem = (mealItem == null || mealItem.equalsIgnoreCase("")) ? "" : mealItem;

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean screenStatus = powerManager.isScreenOn();
            Log.e("Data screen on", "" + screenStatus);
            // Wake the screen so the reminder is seen
            if (!screenStatus) {
                // Both locks use a 10000 ms timeout, so they release on their own after ten
                // seconds; ON_AFTER_RELEASE keeps the screen on briefly after that, and the
                // partial lock keeps the CPU awake for the same span.
                PowerManager.WakeLock wl = powerManager.newWakeLock
                        (PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "screen on1:");
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = powerManager.newWakeLock
                        (PowerManager.PARTIAL_WAKE_LOCK, "screen on2:");
                wl_cpu.acquire(10000);
            }
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent notificationIntent = new Intent(context, DietDaysActivity.class);
            notificationIntent.putExtra("screen", "notification");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fixed request code 100 with FLAG_UPDATE_CURRENT means all reminders share one
            // PendingIntent, whose extras are refreshed each time.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 100, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationManager notificationManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);
            Notification notification;
            if (Build.VERSION.SDK_INT >= 26) {
                Notification.Builder builder = new Notification.Builder(context,
                        channelId).setSmallIcon
                        (R.mipmap.ic_launcher)
                        .setContentTitle(mealName)
                        .setContentText(mealItem)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setColor(context.getResources().getColor(R.color.colorPrimary))
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

                AudioAttributes att = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();

                // Creating a channel that already exists does not change its sound, vibration or
                // importance, so these settings take effect only when the channel is first
                // created.
                NotificationChannel channel = new NotificationChannel(channelId, "Diet Plan Reminder", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500, 500});
                channel.setSound(uri, att);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
                builder.setContentIntent(contentIntent);
                // A random ID per notification lets several reminders stay listed instead of
                // replacing each other, unless two IDs happen to match.
                int not_nu = AppUtils.generateRandomId();
                notification = builder.build();
                notificationManager.notify(not_nu, notification);
            } else {
                // Without a channel, sound, vibration and PRIORITY_HIGH are set directly on the
                // notification.
                Notification.Builder builder = new Notification.Builder(
                        context).setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(mealName)
                        .setContentText(mealItem)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500, 500, 500, 500})
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSound(uri)
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setColor(context.getResources().getColor(R.color.colorPrimary))
                        .setVisibility(Notification.VISIBILITY_PUBLIC);
                builder.setContentIntent(contentIntent);
                int not_nu = AppUtils.generateRandomId();
                notification = builder.build();
                notificationManager.notify(not_nu, notification);
            }
            AppUtils.playNotificationSound(context);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
