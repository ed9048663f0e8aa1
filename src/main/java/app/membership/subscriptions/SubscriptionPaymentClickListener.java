/*
 * Opens the payment details summary for a tapped customer subscription, passing the plan and
 * subscription ids with the coupon option turned off.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

public class SubscriptionPaymentClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;

    public SubscriptionPaymentClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View view) {
        // The tag is the row position, and it indexes adapter.subscriptions.
        int pos = (int) view.getTag();
        final FCCustomerSubscriptionDO fccsdo = adapter.subscriptions.get(pos);
        // The intent is stored in the adapter's shared launchIntent field before it is started,
        // replacing whatever intent an earlier click left there.
        adapter.launchIntent = new Intent(adapter.context, SubscriptionSummaryActivity.class);
        adapter.launchIntent.putExtra("navBarTitle", "Payment Details");
        adapter.launchIntent.putExtra("membershipPlanId", fccsdo.getMembershipPlanId());
        adapter.launchIntent.putExtra("subscriptionId", fccsdo.getSubscriptionId());
        adapter.launchIntent.putExtra("enableCoupon", false);
        adapter.context.startActivity(adapter.launchIntent);
    }
}
