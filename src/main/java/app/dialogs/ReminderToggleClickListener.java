/*
 * Handles the reminder dialog's cancel button. For each known reminderType it reads that type's
 * enabled flag from Preferences, stores it again under the same key and closes the dialog.
 * Afterwards it notifies the host with onReminderUpdated.
 */
package app.dialogs;

import android.view.View;

import app.util.Preferences;

public class ReminderToggleClickListener implements View.OnClickListener {

    public final ReminderTimeFragment owner;

    public ReminderToggleClickListener(ReminderTimeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ReminderTimeFragment.reminderType.equalsIgnoreCase("workoutReminder")) {

            // The read defaults to false for a missing key, in which case false is written.
            if (Preferences.getInstance().getBoolean("WORKOUT_PLAN_REMINDER", false)) {
                Preferences.getInstance().saveBoolean("WORKOUT_PLAN_REMINDER", true);
            } else {
                Preferences.getInstance().saveBoolean("WORKOUT_PLAN_REMINDER", false);
            }
            owner.dismiss();
        } else if (ReminderTimeFragment.reminderType.equalsIgnoreCase("measurementReminder")) {
            if (Preferences.getInstance().getBoolean("BODY_MEASUREMENT_REMINDER", false)) {
                Preferences.getInstance().saveBoolean("BODY_MEASUREMENT_REMINDER", true);
            } else {
                Preferences.getInstance().saveBoolean("BODY_MEASUREMENT_REMINDER", false);
            }

            owner.dismiss();
        } else if (ReminderTimeFragment.reminderType.equalsIgnoreCase("logWeightReminder")) {
            if (Preferences.getInstance().getBoolean("LOG_WEIGHT_REMINDER", false)) {
                Preferences.getInstance().saveBoolean("LOG_WEIGHT_REMINDER", true);
            } else {
                // For log-weight reminders, a false flag also blanks the stored reminder day.
                Preferences.getInstance().saveBoolean("LOG_WEIGHT_REMINDER", false);
                Preferences.getInstance().saveString("LOG_WEIGHT_REMINDER_DAY", "");
            }

            owner.dismiss();
        }

        // Runs for every type, so an unrecognised type still notifies the host while the dialog
        // stays open.
        owner.listener.onReminderUpdated();
    }
}
