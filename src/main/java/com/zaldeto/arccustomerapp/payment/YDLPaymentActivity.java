/*
 * Runs one payment round. onCreate reads the order from the Intent and opens Razorpay checkout,
 * and the gateway then calls onPaymentSuccess or onPaymentError. Both go through
 * sendPaymentStatus, which posts the outcome to the server and shows a wait dialog. The server's
 * answer arrives as an EventBus event, either a PaymentStatusDO or an ErrorResponse tagged with
 * this class's name, and each path dismisses the dialog and finishes. The Intent values are kept
 * in fields because these later callbacks need them to build the request and the result.
 */
package com.zaldeto.arccustomerapp.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import app.payment.dialog.YdlDialogListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;
import app.util.SessionPrefs;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.PaymentStatusCallback;

/**
 * Opens Razorpay checkout for a membership subscription or installment, posts the outcome to the
 * server, and returns the server's verdict to the calling screen with result code 777 (extras
 * status 1/0, subscriptionId, membershipId, trainerId).
 */
public class YDLPaymentActivity extends AppCompatActivity implements PaymentResultListener {

    public WebView webView;
    public RelativeLayout container;
    public String paymentResult = "";
    public double price;
    public String transactionId = "";
    public String transactionNo = "";
    public String subscriptionId = "";
    public String batchId = "";
    public String subscriptionStartDate = "";
    public boolean classAttend = false;
    public String gatewayKey = "";
    /**
     * The values put in the status extra: 1 unless the server reports "FL", 0 when it does.
     */
    public int successStatus = 1;
    public int failureStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_umoney);
        container = (RelativeLayout) findViewById(sdk.chat.ui.R.id.container);
        webView = (WebView) findViewById(R.id.payumoney_webview);
        Checkout.preload(getApplicationContext());

        gatewayKey = getIntent().getStringExtra("gatewayKey");
        transactionId = getIntent().getStringExtra("transactionId");
        transactionNo = getIntent().getStringExtra("transactionNo");
        subscriptionId = getIntent().getStringExtra("subscriptionId");
        batchId = getIntent().getStringExtra("batchId");
        subscriptionStartDate = getIntent().getStringExtra("subscriptionStartDate");
        classAttend = getIntent().getBooleanExtra("classAttend", false);

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID(gatewayKey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", Constants.fcName);
            options.put("description", getIntent().getStringExtra("description"));
            options.put("image", SessionPrefs.getInstance().getFcImage());
            options.put("currency", "INR");
            // A missing or non-numeric price throws here, and the catch shows a toast without
            // opening checkout.
            price = Double.parseDouble(getIntent().getStringExtra("price"));
            // amount in whole paise
            price = price * 100;
            // Worked example: price "499.5" becomes 49950.0 and is sent as "49950"; rounding
            // rather than casting keeps a product such as 1998.9999… at 1999 instead of 1998.
            options.put("amount", String.valueOf(Math.round(price)));

            JSONObject preFill = new JSONObject();
            preFill.put("email", Preferences.getInstance().getString(Preferences.userEmail, ""));
            preFill.put("contact", Preferences.getInstance().getString(Preferences.userMobile, ""));
            options.put("prefill", preFill);
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // "PI" is the code sent for a gateway success; the success argument s is passed on as the
        // message.
        paymentResult = "PI";
        sendPaymentStatus(paymentResult, s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // "FL" is sent for a gateway error; the error code i is not forwarded, only the text s.
        paymentResult = "FL";
        sendPaymentStatus(paymentResult, s);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity itself; it only opens a confirmation dialog, and
        // YdlDialogListener handles the buttons.
        AppUtils.showConfirmDialog(YDLPaymentActivity.this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES", "NO", new YdlDialogListener(this));
    }

    /**
     * The server's reply, not the gateway's callback, decides the result handed back.
     */
    public void sendPaymentStatus(String paymentResult, String msg) {
        webView.setVisibility(View.GONE);
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(this);

        // fall back to the transaction id when the gateway gave no message
        if (msg == null || msg.equals("")) {
            msg = transactionId;
        }
        // The user id falls back to "0" when none is stored, and classAttend is sent as "1" or
        // "0"; PaymentStatusCallback, built on the FitnessCenterApi instance above, handles the
        // reply.
        FitnessCenterApi.fcService.sendPaymentStatus(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"), subscriptionId, transactionId,
                transactionNo, paymentResult, msg, batchId, subscriptionStartDate, classAttend ? "1" : "0")
                .enqueue(new PaymentStatusCallback(fitnessCenterApi));
        // The wait dialog stays up until onPaymentStatus or onErrorEvent dismisses it.
        AppUtils.showPleaseWait(this);
    }

    @Subscribe
    public void onPaymentStatus(PaymentStatusDO status) {
        AppUtils.dismissProgressDialog(this);
        Intent intent = new Intent();
        intent.putExtra("transactionID", transactionId);
        // "FL".equals also covers a null status, which counts as success; for example, "PI" gives
        // 1 and "FL" gives 0.
        intent.putExtra("status", "FL".equals(status.getPaymentStatus()) ? failureStatus : successStatus);
        // Uses the server's subscription id when it is non-empty, otherwise the one from the
        // launching Intent.
        intent.putExtra("subscriptionId", status.getSubscriptionId() != null && !status.getSubscriptionId().equals("") ? status.getSubscriptionId() : subscriptionId);
        intent.putExtra("membershipId", status.getMembershipId());
        intent.putExtra("trainerId", status.getTrainerId());
        setResult(777, intent);
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Handles only errors tagged with this class's name; errors for other screens are ignored
        // here.
        if (errorResponse.getClassName().equals(YDLPaymentActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showConfirmDialog(this, "Something went wrong", "Payment Failed", "OK", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.putExtra("transactionID", transactionId);
                    // Reports failure with the original subscription id and no membership or
                    // trainer ids.
                    intent.putExtra("status", failureStatus);
                    intent.putExtra("subscriptionId", subscriptionId);
                    setResult(777, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means this activity receives events
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
