/*
 * Handles the buy button of a membership row: with online payment enabled it opens the
 * subscription summary for the tapped plan, and otherwise it only shows an alert.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

import app.util.AppUtils;

public class MembershipPaymentClickListener implements View.OnClickListener {

    public final MembershipPlanAdapter adapter;

    public MembershipPaymentClickListener(MembershipPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        final MembershipPlanDO mpdo = adapter.plans.get(pos);

        // Only the exact string "1" enables payment. Null or any other value, such as "0", leads
        // to the alert, which matches the Payment Disabled label that MembershipPlanAdapter draws
        // in that case.
        if (adapter.paymentFlag != null && adapter.paymentFlag.equals("1")) {
            Intent intent = new Intent(adapter.context, SubscriptionSummaryActivity.class);
            intent.putExtra("trainerId", adapter.trainerId);
            intent.putExtra("isFromSignUp", adapter.isFromSignUp);
            intent.putExtra("membershipPlanId", mpdo.getMembershipPlanId());
            intent.putExtra("batchId", adapter.batchId);
            adapter.context.startActivity(intent);
        } else {
            AppUtils.showAlert(adapter.context, "Contact your Fitness Center for more info on online payments", "Online Payments Disabled");
        }
    }
}
