/*
 * A demo screen that wires several buttons, a card and an image to sample actions: a confirm
 * dialog, a snackbar, a delayed ActivityNotifier run, and navigation to two other screens. Every
 * tap arrives in the one onClick, which dispatches on the view id. The activity is also the
 * Razorpay PaymentResultListener and shows payment outcomes as toasts. It keeps the public
 * isResumed field in step with its own resume and pause.
 */
package com.zaldeto.arccustomerapp.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.hnw.dancity.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import app.util.AppUtils;
import app.util.Logger;
import app.reminder.ActivityNotifier;

public class DemoActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {


    public Button showDialogButton, snackbarButton,qrCodeButton;
    public ImageView image, image2, image3;
    public TextView infoText;
    public RecyclerView recyclerView;
    public CardView cardView;
    public LinearLayout mainContainer;
    public static final String TAG = DemoActivity.class.getSimpleName();
    /**
     * True from onResume until onPause and false afterwards; it starts true, so it reads as
     * foreground before the first onResume.
     */
    public boolean isResumed = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo);
        // Razorpay Checkout loads its resources ahead of the first checkout; the application
        // context keeps the preload from holding on to this activity.
        Checkout.preload(getApplicationContext());
        recyclerView = findViewById(R.id.my_recycler_view);
        cardView = findViewById(R.id.card_view);
        infoText = findViewById(R.id.info_text);
        image3 = findViewById(R.id.image3);
        image2 = findViewById(R.id.image2);
        image = findViewById(com.razorpay.R.id.image);
        showDialogButton = (Button) findViewById(R.id.showDialogBtn);
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        snackbarButton = (Button) findViewById(R.id.SnackbarBtn);
        qrCodeButton = (Button) findViewById(R.id.qrCode);
        // Five views share this activity as their click listener; image2 has no case of its own in
        // onClick.
        qrCodeButton.setOnClickListener(this);
        snackbarButton.setOnClickListener(this);
        showDialogButton.setOnClickListener(this);
        cardView.setOnClickListener(this);
        image2.setOnClickListener(this);



        int goldColor = Color.parseColor("#ffd700");
        int royalBlue = Color.parseColor("#003366");
        int burgundy = Color.parseColor("#800000");
        int darkTealBlue = Color.parseColor("#0e2f44");
        int lightRed = Color.parseColor("#ff4444");
    }

    @Override
    public void onClick(View v) {

        // The default label sits before the card_view case, but Java still matches card_view by
        // its id, so among the registered views only image2 reaches default and opens
        // FCMembershipsActivity.
        switch (v.getId()) {

            case R.id.showDialogBtn:
                AppUtils.showConfirmDialog(this, "Hey hello", "Hello", "Load GIF", "Load PNG", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which holds a DialogInterface button constant, so the log shows -1 for
                        // the positive button and -2 for the negative; any other value runs
                        // neither loader.
                        Logger.logDebug("int value is" + which);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            loadGif();
                        }
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            loadPng();
                        }
                    }
                });
                break;
            case R.id.qrCode:
                // A Handler made here binds to the main thread's looper, so ActivityNotifier runs
                // on the UI thread 5000 ms after the tap, whether or not the screen is still
                // showing; each tap schedules its own run.
                Handler notifyConfirmHandler = new Handler();
                notifyConfirmHandler.postDelayed(new ActivityNotifier(this), 5000);
                break;

            case R.id.SnackbarBtn:
                AppUtils.showSnackbar(mainContainer, "Hey hello", 0);
                break;
            default:
                Intent intent2 = new Intent (this, FCMembershipsActivity.class);
                startActivity (intent2);
                break;
            case R.id.card_view:


                Intent intent = new Intent (this, AppHomePageActitvity.class);
                startActivity (intent);
                break;


        }
    }

    /**
     * Shown by ActivityNotifier instead of the alert when the screen is no longer in the
     * foreground; tapping it brings the screen back.
     */
    public void displayNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating "General" again on later calls keeps the
            // existing channel, and the builder must name that same channel id.
            manager.createNotificationChannel(new NotificationChannel("General", "General", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, "General");
        } else {
            builder = new Notification.Builder(this);
        }
        // Request code 0 with the same intent means repeated calls reuse one PendingIntent that
        // reopens this activity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, DemoActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Activty Inactive")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The id comes from AppUtils.generateRandomId rather than a constant, so a later
        // notification replaces an earlier one only if their ids match; auto-cancel removes it
        // once tapped.
        manager.notify(AppUtils.generateRandomId(), builder.build());
    }

    private void loadGif() {

    }


    private void loadPng() {
        AppUtils.showPleaseWait(this);
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Razorpay calls this after a successful checkout; an exception while showing the toast is
        // logged under TAG, so it cannot crash the callback.
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentID, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {
            // Shows the numeric code and the response text together; as on success, an exception
            // from the toast is only logged.
            Toast.makeText(this, "Payment failed: " + code + " " + response, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so isResumed reads false once the screen leaves the foreground.
        isResumed = false;
    }
}
