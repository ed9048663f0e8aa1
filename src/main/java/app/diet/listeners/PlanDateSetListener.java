/*
 * Handles a date chosen for the diet plan. It writes the date into the given calendar, stores it
 * on the activity as yyyy-MM-dd, shows it as dd MMM yyyy, and loads the diet for the stored
 * string.
 */
package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanDateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.AppUtils;

/**
 * Applies a selected date to the diet plan picker and refreshes the plan for that day.
 */
public class PlanDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final PlanDateHelper host;

    public PlanDateSetListener(PlanDateHelper host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat backendFormat = new SimpleDateFormat("yyyy-MM-dd");
        // selectedDate is assigned before loadDietForDate reads it back, so the load uses the
        // yyyy-MM-dd form rather than the display text.
        host.activity.selectedDate = backendFormat.format(calendar.getTime());
        String displayDate = AppUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
        host.activity.dateText.setText(displayDate);
        host.activity.loadDietForDate(host.activity.selectedDate);
    }
}
