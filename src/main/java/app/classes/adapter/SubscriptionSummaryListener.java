/*
 * Dialog listener for the paid booking path. On Yes it builds an intent for the subscription
 * summary screen carrying the membership plan id, the class id as batchId, the adapter's startDate
 * and a fixed session type of PAID, then starts it from the adapter's context. Any other button
 * only dismisses the dialog.
 */
package app.classes.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.model.classes.ClassList;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

public class SubscriptionSummaryListener implements DialogInterface.OnClickListener {
    public final BookClassClickListener parent;
    public final ClassList classItem;

    public SubscriptionSummaryListener(BookClassClickListener parent, ClassList classItem) {
        this.parent = parent;
        this.classItem = classItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {

                // The intent is kept on the adapter, replacing any earlier one.
                parent.adapter.summaryIntent = new Intent(parent.adapter.context, SubscriptionSummaryActivity.class);
                parent.adapter.summaryIntent.putExtra("membershipPlanId", classItem.getMembershipId());
                parent.adapter.summaryIntent.putExtra("batchId", classItem.getClassId());
                parent.adapter.summaryIntent.putExtra("subscriptionStartDate", parent.adapter.startDate);
                parent.adapter.summaryIntent.putExtra("classSessionType", "PAID");
                // classAttend is added only when attendance is offered and not yet marked, the
                // same test ConfirmPendingSessionBookingListener uses; otherwise the extra is
                // absent rather than set to false.
                if (classItem.getShowAttended() != null &&
                        classItem.getShowAttended().equalsIgnoreCase("1") &&
                        classItem.getIsAttended() != null &&
                        classItem.getIsAttended().equalsIgnoreCase("0")) {
                    parent.adapter.summaryIntent.putExtra("classAttend", true);
                }
                parent.adapter.context.startActivity(parent.adapter.summaryIntent);

        } else {
            dialog.dismiss();
        }
    }
}
