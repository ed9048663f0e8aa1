/*
 * Handles a picked date by writing year, month and day into the shared calendar. It then formats
 * that moment twice: as dd/MM/yyyy into the goal end date field's label, and as dd MMM yyyy into
 * the goal date text. Both results are logged.
 */
package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity.CalorieGoalDateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.Logger;

/**
 * Writes the picked date into the label field and the display text.
 */
public class CalorieGoalDateListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final CalorieGoalDateHelper host;

    public CalorieGoalDateListener(CalorieGoalDateHelper host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // This changes the calendar passed in, so the caller's instance holds the picked date
        // afterward. Its time-of-day fields keep their earlier values.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        SimpleDateFormat dobFormat = new SimpleDateFormat("dd/MM/yyyy");
        host.activity.goalEndDateField.setLabelValue(dobFormat.format(calendar.getTime()));

        // The month name here comes from the default locale, unlike the numeric label above.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        host.activity.txtGoalDate.setText(displayFormat.format(calendar.getTime()));

        Logger.logError("Data " + host.activity.goalEndDateField.getLabelValue() + " " + host.activity.txtGoalDate.getText().toString());
    }
}
