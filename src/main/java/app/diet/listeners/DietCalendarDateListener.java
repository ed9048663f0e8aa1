package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietCalendarActivity.DietCalendarDateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Listener attached to the date picker dialog inside {@link DietCalendarActivity}.
 * <p>
 * When a user chooses a date, this class selects that day on the calendar widget and
 * moves the calendar's current date to it.
 */
public class DietCalendarDateListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final DietCalendarDateHelper host;

    public DietCalendarDateListener(DietCalendarDateHelper host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Month is zero-based here as in Calendar, so no offset is applied when storing it.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // the formatted result is not used
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The formatted string is discarded, so this call has no effect on the calendar widget.
        dateFormat.format(calendar.getTime());

        // The widget is marked selected before the date is set.
        host.activity.calendarView.setSelected(true);
        // CalendarDay takes a one-based month, hence the +1: a Calendar MONTH of 2 becomes 3 for
        // March.
        host.activity.calendarView.setSelectedDate(CalendarDay.from(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        ));
        // Moving the current date as well scrolls the widget to the picked day, not just marking
        // it.
        host.activity.calendarView.setCurrentDate(CalendarDay.from(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        ));
    }
}
