/*
 * Posts a reminder notification each time the broadcast arrives. Tapping it opens the measurements
 * list with CLEAR_TOP. On Android 8 and later, the channel is created before each post, as the
 * platform requires for a channel id. Each post gets a random id, so earlier reminders are not
 * replaced.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Body-measurement reminder: posts a notification that opens the measurements list (extra
 * screen=notification).
 */
public class MeasurementNotifReceiver extends BroadcastReceiver {

    /**
     * Used both as the channel id and for the builder on Android 8 and later.
     */
    public String channelId = "Measurement";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent open = new Intent(context, MeasurementsListActivity.class);
            open.putExtra("screen", "notification");
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fixed request code 101 with FLAG_UPDATE_CURRENT makes every reminder share one
            // PendingIntent, with its extras refreshed on each post.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 101, open, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Measurement Reminder", NotificationManager.IMPORTANCE_HIGH);
                // Runs on every broadcast; when the channel already exists, Android keeps it as it
                // is.
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Measurement Reminder")
                    .setContentText("Time to log your body measurements")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true);
            // A random id makes each reminder a separate notification rather than an update of the
            // last one.
            notificationManager.notify(AppUtils.generateRandomId(), builder.build());
        } catch (Exception e) {
            // Any failure is only logged, and no notification appears.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
