/*
 * Opens the payment details summary for a tapped customer subscription. The intent and its extras
 * are the same as those built by SubscriptionPaymentClickListener.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

public class SubscriptionSummaryClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;

    public SubscriptionSummaryClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view tag must hold the row position in adapter.subscriptions.
        int pos = (int) view.getTag();
        final FCCustomerSubscriptionDO fccsdo = adapter.subscriptions.get(pos);
        // Writes the new intent into the adapter's launchIntent field, so the last click of any of
        // these listeners decides what that field holds.
        adapter.launchIntent = new Intent(adapter.context, SubscriptionSummaryActivity.class);
        adapter.launchIntent.putExtra("navBarTitle", "Payment Details");
        adapter.launchIntent.putExtra("membershipPlanId", fccsdo.getMembershipPlanId());
        adapter.launchIntent.putExtra("subscriptionId", fccsdo.getSubscriptionId());
        adapter.launchIntent.putExtra("enableCoupon", false);
        adapter.context.startActivity(adapter.launchIntent);
    }
}
