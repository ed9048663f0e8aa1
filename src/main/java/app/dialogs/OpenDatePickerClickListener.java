/*
 * Opens a themed date picker preset to today for the reminder dialog's date field. The chosen date
 * goes to DatePickerSetListener, which writes it into the same new Calendar and then into the
 * field.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.view.View;

import com.hnw.dancity.R;

import java.util.Calendar;

public class OpenDatePickerClickListener implements View.OnClickListener {

    public final ReminderTimeFragment owner;

    public OpenDatePickerClickListener(ReminderTimeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Read once and used as the picker's minimum, so days before today cannot be chosen.
        long now = System.currentTimeMillis();

        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.getContext(), R.style.CustomDatePickerDialogTheme,
                new DatePickerSetListener(this, c),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), // current year
                c.get(Calendar.DAY_OF_MONTH)); // current day
        datePickerDialog.getDatePicker().setMinDate(now);
        datePickerDialog.show();
    }
}
