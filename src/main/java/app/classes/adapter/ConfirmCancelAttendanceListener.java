/*
 * Dialog listener for the cancel-attendance confirmation: the positive button forwards the class
 * id to actions.confirmCancelAttendance, and any other button just dismisses the dialog.
 */
package app.classes.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class ConfirmCancelAttendanceListener implements DialogInterface.OnClickListener {
    public final AttendanceCancelClickListener parent;
    public final ClassList classItem;

    public ConfirmCancelAttendanceListener(AttendanceCancelClickListener parent, ClassList classItem) {
        this.parent = parent;
        this.classItem = classItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The class object was captured when the dialog opened, so the id sent is the one the
            // user was asked about.
            parent.adapter.actions.confirmCancelAttendance(classItem.getClassId());
        } else {
            dialog.dismiss();
        }
    }
}
