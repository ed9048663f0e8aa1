/*
 * Validates and submits the reminder dialog according to the static reminderType. Workout and
 * log-weight reminders need only a time: the trimmed time and an empty date go to onReminderSet,
 * the untrimmed text is saved under that type's preference key, and the dialog closes. Measurement
 * reminders need both a date and a time, pass both untrimmed and save nothing.
 */
package app.dialogs;

import android.view.View;

import app.util.Preferences;

public class ReminderSubmitClickListener implements View.OnClickListener {

    public final ReminderTimeFragment dialog;

    public ReminderSubmitClickListener(ReminderTimeFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An unrecognised type falls through every branch, so the click does nothing.
        if (ReminderTimeFragment.reminderType.equalsIgnoreCase("workoutReminder")) {
            if (!dialog.timeEditText.getText().toString().equals("")) {
                dialog.listener.onReminderSet(dialog.timeEditText.getText().toString().trim(), "");
                Preferences.getInstance().saveString("WORKOUT_PLAN_REMINDER_TIME", dialog.timeEditText.getText().toString());
                dialog.dismiss();
            } else {
                dialog.timeEditText.setError("Select Time");
            }
        } else if (ReminderTimeFragment.reminderType.equalsIgnoreCase("measurementReminder")) {
            // The date is checked before the time, so with both empty only the date field shows an
            // error; on any error the dialog stays open.
            if (!dialog.dateEditText.getText().toString().equals("")) {
                if (!dialog.timeEditText.getText().toString().equals("")) {
                    dialog.listener.onReminderSet(dialog.timeEditText.getText().toString(), dialog.dateEditText.getText().toString());
                    dialog.dismiss();
                } else {
                    dialog.timeEditText.setError("Select Time");
                }
            } else {
                dialog.dateEditText.setError("Select Date");
            }
        } else if (ReminderTimeFragment.reminderType.equalsIgnoreCase("logWeightReminder")) {
            if (!dialog.timeEditText.getText().toString().equals("")) {
                dialog.listener.onReminderSet(dialog.timeEditText.getText().toString().trim(), "");
                Preferences.getInstance().saveString("LOG_WEIGHT_REMINDER_TIME", dialog.timeEditText.getText().toString());
                dialog.dismiss();
            } else {
                dialog.timeEditText.setError("Select Time");
            }
        }
    }
}
