/*
 * Dialog listener on the workout days screen: the positive button opens a non-cancelable reminder
 * time picker created with "workoutReminder", and every button then dismisses the original dialog.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import app.dialogs.ReminderTimeFragment;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

import androidx.fragment.app.DialogFragment;

public class LogWeightReminderListener implements DialogInterface.OnClickListener {
    public final WorkoutDaysActivity activity;

    //callback called when click on confirm

    public LogWeightReminderListener(WorkoutDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            DialogFragment reminderTimeDialog = ReminderTimeFragment.newInstance("workoutReminder");
            // Not cancelable, so back presses and touches outside do not close the picker.
            reminderTimeDialog.setCancelable(false);
            reminderTimeDialog.show(activity.getSupportFragmentManager(), "");
        }

        dialog.dismiss();
    }
}
