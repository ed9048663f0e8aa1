/*
 * Click handler for a row's attendance-delete icon. It reads the row position from the view's tag,
 * looks up that class in the adapter's list, and opens a cancelable confirmation dialog whose
 * buttons go to ConfirmCancelAttendanceListener.
 */
package app.classes.adapter;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.classes.ClassList;
import com.hnw.dancity.R;

public class AttendanceCancelClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;

    public AttendanceCancelClickListener(ClassListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is set to the row position in onBindViewHolder and is unboxed here, so it must
        // be an Integer.
        int position = (int) view.getTag();
        ClassList classDetails = adapter.classes.get(position);

        AppUtils.showConfirmDialogCancelable(adapter.context,
                "Are you sure about cancelling your attendance for this " + adapter.context.getResources().getString(R.string.class_prefix) + "?",
                "Alert", "Ok", "Cancel", new ConfirmCancelAttendanceListener(this, classDetails), true, true);
    }
}
