/*
 * Checks that backing out of the payment screen asks for confirmation first. Once that is
 * confirmed, the payment is marked failed as FL both on the screen and on the server's
 * subscription, and the caller gets status 0. Each test signs in first.
 */
package com.zaldeto.arccustomerapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** J19: going back from the membership payment asks first; YES reports the transaction as failed (FL). */
    @Test
    public void backCancelsMembershipPayment() {
        // The extras a caller passes in: the gateway key, the price, and the transaction and
        // subscription ids the failure is recorded against; the activity is only created and
        // started, not resumed.
        Intent fromSummary = new Intent().putExtra("gatewayKey", "rzp_test_dancity").putExtra("price", "2700")
            .putExtra("transactionId", "TXN401").putExtra("subscriptionId", "401");
        YDLPaymentActivity screen = Robolectric.buildActivity(YDLPaymentActivity.class, fromSummary).create().start().get();
        screen.onBackPressed();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Your transaction will be cancelled if you go back"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(screen::isFinishing);
        assertEquals("FL", screen.paymentResult);
        // The first stored subscription, id 401 in the extras, is the one whose PaymentStatus must
        // become FL.
        assertEquals("FL", Ui.backend().coll("Subscriptions").get(0).getAsJsonObject().get("PaymentStatus").getAsString());
        assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("status", -1));
    }
}
