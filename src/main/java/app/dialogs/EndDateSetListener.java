/*
 * Receives the end date picked in the dialog opened by EndDateClickListener. It stores the date in
 * the shared Calendar and writes it to the report dialog's end field as yyyy-MM-dd.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final EndDateClickListener owner;
    public EndDateSetListener(EndDateClickListener owner,
    		Calendar calendar){
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
            int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, as Calendar.MONTH is, so no offset is needed; month 0
        // prints as "01".
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);      
        owner.dialog.endDateInput.setText(sdf.format(calendar.getTime()));
    }
}
