/*
 * Opens a time picker preset to the current hour and minute for the reminder dialog. The false
 * argument selects the 12-hour clock, and TimeSetListener formats the chosen time into the
 * fragment's time field.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class OpenTimePickerClickListener implements View.OnClickListener {

    public final ReminderTimeFragment owner;

    public OpenTimePickerClickListener(ReminderTimeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Initialize a new Calendar instance
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(owner.rootView.getContext(), new TimeSetListener(this), hour, minute, false);
        timePickerDialog.show();
    }
}
