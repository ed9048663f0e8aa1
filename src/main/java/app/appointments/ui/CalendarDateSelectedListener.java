/*
 * Reacts to a calendar day pick by updating the activity's date label and selected date, then
 * asking the activity to show appointments for that day.
 */
package app.appointments.ui;

import com.zaldeto.arccustomerapp.view.dashboard.appointments.AppointmentsActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.sql.Date;

import app.util.AppUtils;

public class CalendarDateSelectedListener implements OnDateSelectedListener {

    public final AppointmentsActivity activity;

    public CalendarDateSelectedListener(AppointmentsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form, so the day's toString must
        // produce it or valueOf throws IllegalArgumentException.
        Date requiredDate = Date.valueOf(date.getDate().toString());
        // Two strings come from one date: dd/MM/yyyy is stored, matching the adapter's today
        // format, while dd MMM yyyy is used only for the label.
        String parserDate = AppUtils.formatDate(requiredDate, "dd/MM/yyyy");
        String selectedDate = AppUtils.formatDate(requiredDate, "dd MMM yyyy");
        this.activity.dateLabel.setText(selectedDate);
        activity.selectedDate = parserDate;
        activity.showAppointmentsForDate();
    }
}
