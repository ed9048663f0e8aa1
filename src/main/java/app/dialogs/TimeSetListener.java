/*
 * Formats the picked time as 12-hour text with an AM or PM suffix and writes it into the reminder
 * dialog's time field.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final OpenTimePickerClickListener owner;

    public TimeSetListener(OpenTimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        String AM_PM;
        if (hourOfDay < 12) {
            AM_PM = "AM";
        } else {
            AM_PM = "PM";
        }

        // Only hours above 12 are shifted: 13:05 gives "01:05 PM", 12:30 stays "12:30 PM", and
        // 9:07 gives "09:07 AM".
        if (hourOfDay > 12) {
            owner.owner.timeEditText.setText(String.format("%02d:%02d", (hourOfDay - 12), minute) + " " + AM_PM);
        } else {
            owner.owner.timeEditText.setText(String.format("%02d:%02d", hourOfDay, minute) + " " + AM_PM);
        }
    }
}
