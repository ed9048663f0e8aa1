/*
 * Click handler for a row's cancel link that, for a class with a subscription, shows a Yes/No
 * confirmation whose buttons go to ConfirmCancelBookingListener.
 */
package app.classes.adapter;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class CancelBookingClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;

    public CancelBookingClickListener(ClassListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ClassList classDetails = adapter.classes.get(position);
        // Both a class id and a subscription id are required; if either is null or empty, the tap
        // is ignored without any message.
        if (classDetails.getClassId() != null && !classDetails.getClassId().equalsIgnoreCase("")) {
            if (classDetails.getSubscriptionId() != null && !classDetails.getSubscriptionId().equalsIgnoreCase("")) {
                String confirmMessage;
                // With a name such as Yoga the text reads "...cancel your booking for 'Yoga'?";
                // without a name the shorter generic question is used.
                if (classDetails.getClassName() != null && !classDetails.getClassName().equalsIgnoreCase("")) {
                    confirmMessage = "Are you sure you want to cancel your booking for '" + classDetails.getClassName() + "'?";
                } else {
                    confirmMessage = "Are you sure you want to cancel your booking?";
                }
                AppUtils.showConfirmDialogOptional(adapter.context, confirmMessage, "Alert", "Yes", "No", new ConfirmCancelBookingListener(this, classDetails), true);
            }
        }
    }
}
