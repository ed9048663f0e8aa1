// Stands in for Razorpay's com.razorpay.Checkout, a payment service that can't be had here. A
// checkout answers unpaid: open() reports onPaymentError to the activity (a PaymentResultListener)
// on the main looper. Only a run's own approveNextPayment(id) call makes the next checkout end in
// onPaymentSuccess(id).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private static String approvedPaymentId;

    private String keyId;

    public static void preload(Context context) {
    }

    /** A run's own call: the next checkout opened ends paid, with this payment id. */
    public static synchronized void approveNextPayment(String paymentId) {
        approvedPaymentId = paymentId;
    }

    private static synchronized String takeApproval() {
        String id = approvedPaymentId;
        approvedPaymentId = null;
        return id;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        final int code;
        final String response;
        final String paymentId;
        if (keyId == null || keyId.isEmpty()) {
            code = INVALID_OPTIONS;
            response = "Checkout error: no key id set";
            paymentId = null;
        } else if (options == null || !options.has("amount")) {
            code = INVALID_OPTIONS;
            response = "Checkout error: amount is missing";
            paymentId = null;
        } else {
            paymentId = takeApproval();
            code = PAYMENT_CANCELED;
            response = "Payment not completed: no payment gateway is reachable";
        }
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(code, response);
            }
        });
    }
}
