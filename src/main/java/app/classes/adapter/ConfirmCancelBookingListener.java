/*
 * Dialog listener for cancelling a booking: on Yes it passes the class id, the subscription id and
 * the adapter's startDate to actions.showInfoDialog, and on any other button it only closes the
 * dialog.
 */
package app.classes.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class ConfirmCancelBookingListener implements DialogInterface.OnClickListener {
    public final CancelBookingClickListener parent;
    public final ClassList classItem;

    public ConfirmCancelBookingListener(CancelBookingClickListener parent, ClassList classItem) {
        this.parent = parent;
        this.classItem = classItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            parent.adapter.actions.showInfoDialog(classItem.getClassId(), classItem.getSubscriptionId(), parent.adapter.startDate);
        } else {
            dialog.dismiss();
        }
    }
}
