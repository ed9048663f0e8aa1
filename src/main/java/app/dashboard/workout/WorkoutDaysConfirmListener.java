/*
 * Dialog listener on the workout days screen that cancels the activity's reminders on the positive
 * button and dismisses the dialog whatever button was pressed.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

public class WorkoutDaysConfirmListener implements DialogInterface.OnClickListener {
    public final WorkoutDaysActivity activity;

    //callback called when click on confirm

    public WorkoutDaysConfirmListener(WorkoutDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.cancelReminders();
        }
        dialog.dismiss();
    }
}
