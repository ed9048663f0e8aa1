/*
 * Calendar listener that, when a date is picked, stores it on the classes screen in two formats
 * and reloads that screen's class list.
 */
package app.classes.adapter;

import com.zaldeto.arccustomerapp.view.dashboard.classes.ClassesListActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.sql.Date;

import app.util.AppUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class CalendarDateSelectedListener implements OnDateSelectedListener {
    public final ClassesListActivity activity;

    public CalendarDateSelectedListener(ClassesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The picked day goes through its string form into java.sql.Date.valueOf, which parses
        // yyyy-[m]m-[d]d text.
        Date pickedDate = Date.valueOf(date.getDate().toString());
        // Both formatted fields are set before loadClasses is called on the next lines.
        activity.selectedDate = AppUtils.formatDate(pickedDate, "yyyy-MM-dd");
        activity.displayDate = AppUtils.formatDate(pickedDate, "dd MMM yyyy");
        activity.loadClasses();
    }
}
