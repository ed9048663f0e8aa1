/*
 * Handles taps on a row's book badge by choosing one of two booking paths and showing a Yes/No
 * dialog whose Yes button hands off to the matching listener. Free classes taken from a
 * membership's pending sessions go to ConfirmPendingSessionBookingListener. Other bookable classes
 * go to SubscriptionSummaryListener, unless online payment is turned off app-wide, in which case
 * only an alert is shown.
 */
package app.classes.adapter;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.classes.ClassList;
import com.hnw.dancity.R;

public class BookClassClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;

    public BookClassClickListener(ClassListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ClassList classDetails = adapter.classes.get(position);
        String confirmMessage;
        // The message quotes the class name when one exists; otherwise it uses the class_prefix
        // string resource instead.
        if (classDetails.getClassName() != null && !classDetails.getClassName().equalsIgnoreCase("")) {
            confirmMessage = "Are you sure you want to book for this '" + classDetails.getClassName() + "'?";
        } else {
            confirmMessage = "Are you sure you want to book this " + adapter.context.getResources().getString(R.string.class_prefix) + "?";
        }

        // pendingSlots is written by onBindViewHolder as capacity minus enrolled, so a full class,
        // or one never given a positive count, does nothing on tap.
        if (classDetails.getPendingSlots() > 0) {
            // The free path needs usePendingSession "1" and session type "FREE", both compared
            // ignoring case; anything else falls through to the canBook check.
            if (classDetails.getUsePendingSession() != null && classDetails.getUsePendingSession().equalsIgnoreCase("1") && classDetails.getClassSessionType() != null && classDetails.getClassSessionType().equalsIgnoreCase("FREE")) {
                // Without a membership id the free path shows no dialog at all.
                if (classDetails.getMembershipId() != null && !classDetails.getMembershipId().equalsIgnoreCase("")) {
                    AppUtils.showConfirmDialogOptional(adapter.context, confirmMessage, "Alert", "Yes", "No", new ConfirmPendingSessionBookingListener(this, classDetails), true);
                }
            } else if (classDetails.getCanBook() != null && classDetails.getCanBook().equalsIgnoreCase("1")) {

                if (!AppApplication.isPaymentEnabled) {
                    AppUtils.showAlert(adapter.context, "Contact your fitness center for more info on online payments", "Online Payments Disabled");
                } else {
                    AppUtils.showConfirmDialogOptional(adapter.context, confirmMessage, "Alert", "Yes", "No", new SubscriptionSummaryListener(this, classDetails), true);
                }
            }
        }
    }
}
