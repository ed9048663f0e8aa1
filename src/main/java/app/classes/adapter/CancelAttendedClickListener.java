/*
 * Click handler for a row's attendance label that looks up the tapped class by its position tag
 * and asks the screen's actions to cancel attendance, with no dialog.
 */
package app.classes.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class CancelAttendedClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;

    public CancelAttendedClickListener(ClassListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ClassList classDetails = adapter.classes.get(position);
        // The call happens only when showCancelAttended is "0" (any case); null or any other value
        // makes the tap do nothing.
        if (classDetails.getShowCancelAttended() != null && classDetails.getShowCancelAttended().equalsIgnoreCase("0")) {
            adapter.actions.cancelAttendance(classDetails.getClassId());
        }
    }
}
