/*
 * Receives the date picked in the reminder dialog's date picker and stores it in the calendar
 * shared with the click listener that opened the picker. It then writes the date as day-month-year
 * text into the reminder fragment's date field.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {

    public final OpenDatePickerClickListener owner;
    public final Calendar calendar;

    public DatePickerSetListener(OpenDatePickerClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker months are 0-based like Calendar.MONTH, so the value goes in unchanged; the
        // MM pattern prints month index 2 as "03".
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // convert calendar Instance into text and string format
        String myFormat = "dd-MM-yyyy";  // day Month Year
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        // Display date into EditBox
        owner.owner.dateEditText.setText(sdf.format(calendar.getTime()));
    }

}
