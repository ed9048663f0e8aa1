/*
 * Builds and immediately shows, from the constructor alone, an ongoing notification with an
 * indeterminate progress bar for one upload, with serverUrl as its text. On Android O and later it
 * first registers a low-importance "General" channel; earlier versions use the channel-less
 * builder.
 */
package app.tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hnw.dancity.R;

/**
 * The notification of one running file upload: shown when the upload is created, titled with the
 * destination, opening the given intent when tapped.
 */
public class UploadNotification {

    public final Context context;
    public final String serverUrl;
    public final Intent intent;
    public final int notificationId;

    public UploadNotification(Context context, String serverUrl, Intent intent, int notificationId) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.intent = intent;
        this.notificationId = notificationId;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so this can run per upload.
            manager.createNotificationChannel(new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, "General");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Uploading")
                .setContentText(serverUrl)
                .setProgress(0, 0, true)
                .setOngoing(true);
        if (intent != null) {
            // notificationId doubles as request code, keeping each upload's PendingIntent
            // distinct; FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(notificationId, builder.build());
    }
}
