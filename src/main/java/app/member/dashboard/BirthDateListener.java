/*
 * Formats a date picked in a DatePickerDialog into the birth-date field of the profile-completion
 * screen. The chosen day is written into the shared Calendar, so whoever passed that Calendar in
 * sees the new date as well. The date is then printed as day/month/year.
 */
package app.member.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BirthDateListener implements DatePickerDialog.OnDateSetListener {

    public final CompleteProfileActivity activity;
    public final Calendar calendar;

    public BirthDateListener(CompleteProfileActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, which is what Calendar.MONTH expects. For example, year 1990,
        // month 4 and day 7 become "07/05/1990". Hour and minute fields stay as they were.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        activity.dobField.setLabelValue(sdf.format(calendar.getTime()));
    }

}
