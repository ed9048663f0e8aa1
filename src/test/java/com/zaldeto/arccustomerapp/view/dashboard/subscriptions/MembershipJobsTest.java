/*
 * Follows the membership purchase path: categories, a category's plans, plan details, the summary
 * with coupons, and a purchase that comes back unpaid. Each test signs in and enables payments
 * first, builds the screen under test with the extras the previous screen would send, and follows
 * navigation through Ui.nextScreen. The backend collections are read directly to check the
 * subscription record the purchase creates and the status written back to it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // Payments are enabled through a static flag before each test so the Buy paths are
        // available.
        AppApplication.isPaymentEnabled = true;
    }

    /** J40: both membership category cards are listed (the picture carries the title); one without sub-categories opens its plans. */
    @Test
    public void categoriesOpenPlans() {
        SubscriptionCategoryActivity screen = Robolectric.buildActivity(SubscriptionCategoryActivity.class).setup().get();
        // The two category cards are the only rows expected.
        Ui.waitFor(() -> screen.recyclerView.getChildCount() == 2);
        screen.recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(FCMembershipsActivity.class.getName(), next.getComponent().getClassName());
        // The first category has id 1 and no sub-categories, so it opens its plans.
        assertEquals("1", next.getStringExtra("categoryId"));
    }

    /** J41: a category's plans show with prices; the card opens plan details, Buy opens the summary. */
    @Test
    public void plansOpenDetailsAndSummary() {
        FCMembershipsActivity screen = Robolectric.buildActivity(FCMembershipsActivity.class, new Intent().putExtra("categoryId", "1")).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Monthly unlimited") && Ui.texts(screen).contains("Quarterly unlimited"));
        // The PT plan is not in category 1.
        assertTrue(!Ui.texts(screen).contains("10 PT sessions"));
        // Row 1 is plan 302; row 0's Buy button below is for plan 301.
        screen.recyclerView.getChildAt(1).findViewById(R.id.container).performClick();
        Intent details = Ui.nextScreen(screen);
        assertEquals(UserSubscriptionDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("302", details.getStringExtra("membershipId"));
        screen.recyclerView.getChildAt(0).findViewById(R.id.btnBuy).performClick();
        Intent summary = Ui.nextScreen(screen);
        assertEquals(SubscriptionSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("301", summary.getStringExtra("membershipPlanId"));
    }

    /** J42: plan details show name, category and description; Buy opens the summary and closes the details. */
    @Test
    public void planDetailsBuy() {
        // The same extras the plans screen would send for plan 302, with buying allowed.
        Intent fromPlans = new Intent().putExtra("membershipId", "302").putExtra("buySubscription", true).putExtra("isPaymentEnabled", "1");
        UserSubscriptionDetailActivity screen = Robolectric.buildActivity(UserSubscriptionDetailActivity.class, fromPlans).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Quarterly unlimited"));
        assertTrue(Ui.texts(screen), Ui.texts(screen).contains("All group classes for three months"));
        screen.buyButton.performClick();
        assertEquals(SubscriptionSummaryActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
        // Buy also finishes the details screen.
        assertTrue(screen.isFinishing());
    }

    /** J43: the summary shows the price; a valid coupon lowers the payable amount, an unknown one is refused. */
    @Test
    public void summaryWithCoupon() {
        SubscriptionSummaryActivity screen = summary();
        // Plan 301 costs 2700.0 before any coupon.
        assertTrue(Ui.texts(screen), Ui.texts(screen).contains("Rs. 2700.0"));
        screen.couponCodeInput.setText("NOPE");
        screen.applyCouponButton.performClick();
        // An unknown code puts an error on the coupon field.
        Ui.waitFor(() -> screen.couponCodeInput.getError() != null);
        screen.couponCodeInput.setText("DANCE10");
        screen.applyCouponButton.performClick();
        // DANCE10 takes 10%: 2700 − 270 = 2430.0.
        Ui.waitFor(() -> Ui.texts(screen).contains("Rs. 2430.0"));
        assertTrue(Ui.texts(screen).contains("10% off your membership"));
    }

    /** J44: Buy now creates the subscription and opens the gateway; the stand-in answers unpaid, the server records FL and the summary shows the failure. */
    @Test
    public void buyEndsUnpaid() {
        SubscriptionSummaryActivity screen = summary();
        screen.buyNowButton.performClick();
        Intent pay = Ui.nextScreen(screen);
        assertEquals(YDLPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The new subscription is appended after the existing one, at index 1.
        JsonObject added = Ui.backend().coll("Subscriptions").get(1).getAsJsonObject();
        assertEquals("301", added.get("MembershipId").getAsString());
        // The gateway runs with exactly the intent the summary started.
        YDLPaymentActivity gateway = Robolectric.buildActivity(YDLPaymentActivity.class, pay).setup().get();
        Ui.waitFor(gateway::isFinishing);
        // The gateway finishes on its own and the backend records the payment as FL.
        assertEquals("FL", added.get("PaymentStatus").getAsString());
        Intent result = shadowOf(gateway).getResultIntent();
        // Status 0 in the result marks the unpaid outcome; -1 is only the default for a missing
        // extra.
        assertEquals(0, result.getIntExtra("status", -1));
        // Hands the gateway's result back to the summary as it would arrive on return.
        shadowOf(screen).receiveResult(pay, 777, result);
        Ui.settle();
        // The failure message is read from the dialog AppUtils reports as showing.
        assertTrue(AppUtils.activeDialog.isShowing());
        assertTrue(Ui.texts(AppUtils.activeDialog.getWindow().getDecorView()).contains("Your transaction failed."));
    }

    private static SubscriptionSummaryActivity summary() {
        // Extras for plan 301 with no trainer and coupons enabled.
        Intent fromPlans = new Intent().putExtra("membershipPlanId", "301").putExtra("trainerId", "").putExtra("enableCoupon", true);
        SubscriptionSummaryActivity screen = Robolectric.buildActivity(SubscriptionSummaryActivity.class, fromPlans).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Monthly unlimited"));
        // Emptying the queue of started intents lets later checks see only what the test itself
        // opened.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the home screen the sign-in opened
        }
        return screen;
    }
}
