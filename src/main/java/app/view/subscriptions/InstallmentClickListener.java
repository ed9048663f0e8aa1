/*
 * Handles taps on an installment row of the subscription summary. When payment is disabled it only
 * shows an alert. Otherwise the view's position tag picks the installment: an empty subscription
 * id hands control to the activity's onRetryClicked, and any other id starts the payment screen
 * for a result.
 */
package app.view.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionInstallmentDO;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

import app.util.AppUtils;

public class InstallmentClickListener implements View.OnClickListener {

    public final SubscriptionSummaryActivity.InstallmentsAdapter owner;

    public InstallmentClickListener(SubscriptionSummaryActivity.InstallmentsAdapter installmentsAdapter) {
        owner = installmentsAdapter;
    }

    @Override
    public void onClick(View view) {
        // Checked before the tag is read, so disabled payment never touches the installment list.
        if (!owner.isPaymentEnabled) {
            AppUtils.showAlert(owner.context, "Payment has been disabled from the app. Contact your fitness center for more information", "Alert");
            return;
        }
        // The tag must be an Integer position set by the adapter; it indexes owner.installments.
        int pos = (int) view.getTag();
        SubscriptionInstallmentDO installment = owner.installments.get(pos);
        
        if (installment.getSubscriptionId().equals(""))
            owner.activity.onRetryClicked();
        else {
            // Payment details come from both the installment and the summary; the outcome returns
            // through PAYMENT_REQUEST_CODE.
            Intent intent = new Intent(owner.context, YDLPaymentActivity.class);
            intent.putExtra("price", installment.getInstallmentPrice());
            intent.putExtra("gatewayKey", owner.activity.summary.getGatewayKey());
            intent.putExtra("transactionId", installment.getTransactionId());
            intent.putExtra("subscriptionId", installment.getSubscriptionId());
            intent.putExtra("transactionNo", installment.getTransactionNo());
            intent.putExtra("description", owner.activity.summary.getPlanName());
            owner.activity.startActivityForResult(intent, SubscriptionSummaryActivity.PAYMENT_REQUEST_CODE);
        }
    }
}
