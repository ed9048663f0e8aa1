/*
 * Opens the subscription detail screen for the plan on a tapped membership card, passing on the
 * adapter's trainer, batch, sign-up and payment settings as extras.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionDetailActivity;

public class MembershipDetailClickListener implements View.OnClickListener {
    public final MembershipPlanAdapter adapter;

    public MembershipDetailClickListener(MembershipPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The view's tag holds the row position set on each bind, so it must be an index in
        // adapter.plans.
        int pos = (int) view.getTag();
        final MembershipPlanDO mpdo = adapter.plans.get(pos);
        Intent intent = new Intent(adapter.context, UserSubscriptionDetailActivity.class);
        intent.putExtra("membershipId", mpdo.getMembershipPlanId());
        intent.putExtra("trainerId", adapter.trainerId);
        intent.putExtra("isFromSignUp", adapter.isFromSignUp);
        intent.putExtra("batchId", adapter.batchId);
        // isPaymentEnabled carries the raw payment flag string, not a boolean, and buySubscription
        // is always true here.
        intent.putExtra("isPaymentEnabled", adapter.paymentFlag);
        intent.putExtra("buySubscription", true);
        adapter.context.startActivity(intent);
    }
}
