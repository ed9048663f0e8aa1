/*
 * Opens the subscription detail screen for the plan whose info label was tapped. It builds the
 * same intent, with the same extras, as MembershipDetailClickListener does for the whole card.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionDetailActivity;

public class MembershipPlanClickListener implements View.OnClickListener {
    public final MembershipPlanAdapter adapter;

    public MembershipPlanClickListener(MembershipPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The tag is the position that MembershipPlanAdapter stores on each bind, and it indexes
        // adapter.plans.
        int pos = (int) view.getTag();
        final MembershipPlanDO mpdo = adapter.plans.get(pos);
        Intent intent = new Intent(adapter.context, UserSubscriptionDetailActivity.class);
        intent.putExtra("membershipId", mpdo.getMembershipPlanId());
        intent.putExtra("trainerId", adapter.trainerId);
        intent.putExtra("isFromSignUp", adapter.isFromSignUp);
        intent.putExtra("batchId", adapter.batchId);
        // The payment flag is passed as its raw string rather than as a boolean.
        intent.putExtra("isPaymentEnabled", adapter.paymentFlag);
        intent.putExtra("buySubscription", true);
        adapter.context.startActivity(intent);
    }
}
