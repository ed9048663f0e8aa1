/*
 * Dialog listener for booking a free class from a membership's pending sessions: on Yes it calls
 * actions.showConfirmDialog with the class id, the membership id and an attend flag; on any other
 * button it dismisses the dialog.
 */
package app.classes.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class ConfirmPendingSessionBookingListener implements DialogInterface.OnClickListener {

    public final BookClassClickListener parent;
    public final ClassList classItem;

    public ConfirmPendingSessionBookingListener(BookClassClickListener parent, ClassList classItem) {
        this.parent = parent;
        this.classItem = classItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The flag is true only when showAttended is "1" and isAttended is "0", meaning
            // attendance is offered but not yet marked; a null in either field gives false.
            boolean attendClass = classItem.getShowAttended() != null &&
                    classItem.getShowAttended().equalsIgnoreCase("1") &&
                    classItem.getIsAttended() != null &&
                    classItem.getIsAttended().equalsIgnoreCase("0");
            parent.adapter.actions.showConfirmDialog(classItem.getClassId(), classItem.getMembershipId(), attendClass);
        } else {
            dialog.dismiss();
        }
    }
}
