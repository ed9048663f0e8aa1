/*
 * Builds and posts a reminder notification when its broadcast arrives. The title uses the
 * workoutName extra, and tapping the notification opens WorkoutDaysActivity marked as coming from
 * a notification.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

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
 * Posts the weekly workout-day reminder set in WorkoutDaysActivity (extra workoutName: the day's
 * workout); tapping it opens the workout plan.
 */
public class WorkoutReminderNotificationReceiver extends BroadcastReceiver {
    public String channelId = "WorkoutPlan";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String workoutName = intent.getStringExtra("workoutName");
            // A null or empty name gives Workout Reminder; otherwise a name such as Legs gives
            // Time for Legs.
            String title = (workoutName == null || workoutName.equalsIgnoreCase("")) ? "Workout Reminder" : "Time for " + workoutName;

            Intent notificationIntent = new Intent(context, WorkoutDaysActivity.class);
            notificationIntent.putExtra("screen", "notification");
            // If WorkoutDaysActivity is already in the task, the activities above it are cleared.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fixed request code 101 with FLAG_UPDATE_CURRENT means every reminder shares one
            // PendingIntent whose extras are refreshed each time; FLAG_IMMUTABLE stops other apps
            // from filling in its intent.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 101, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            // Channels exist from API 26; creating an existing channel id again does not reset the
            // user's settings for it.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(channelId, "Workout Plan Reminder", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(context.getResources().getString(R.string.lbl_workout))
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true);
            // Each post takes its id from AppUtils.generateRandomId rather than a fixed number.
            notificationManager.notify(AppUtils.generateRandomId(), builder.build());
        } catch (Exception ex) {
            // Any failure is logged, and no notification is shown.
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
