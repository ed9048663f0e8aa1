// Stands in for Razorpay's com.razorpay.PaymentResultListener: how a checkout reports its outcome
// to the activity that opened it.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
