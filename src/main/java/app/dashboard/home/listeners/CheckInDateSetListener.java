/*
 * Filters a check-in log to the day picked in a date dialog and shows the result. The picked date
 * moves the shared Calendar and is turned into a yyyy-MM-dd key. Each log entry whose parsed date
 * formats to the same key is copied into the activity's day list. The adapter is then refreshed,
 * and either the list or the empty layout is shown. Finally the month calendar view selects and
 * displays the same day.
 */
package app.dashboard.home.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity.DateClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.AppUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public class CheckInDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    public final TotalCheckInsActivity.DateClickListener activity;
    public final Calendar calendar;
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar passed in is changed in place, so its owner sees the picked date
        // afterwards.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        
        // The first string is the comparison key and the second is the label shown to the user;
        // both describe the same day.
        String logDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        String dateChosen = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
        
        // The host activity is reached through the DateClickListener's host field, and every view
        // and list below belongs to it.
        TotalCheckInsActivity activity = this.activity.host;
        activity.dateText.setText(dateChosen);
        // Cleared before filtering so entries from an earlier pick don't remain.
        activity.checkInsForDay.clear();
        if (activity.detailedStats.getBodyPartSessionsLog().size() > 0) {
            for (int i = 0; i < activity.detailedStats.getBodyPartSessionsLog().size(); i++) {
                if ((activity.detailedStats.getBodyPartSessionsLog().get(i).getLogDate().trim() != null)) {
                    // Log dates carry a weekday, a time and AM/PM. They are parsed with that
                    // pattern and reformatted to the date-only key, so an entry at any time of the
                    // picked day matches.
                    Date date_log = AppUtils.parseDate(activity.detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                    String date_log_string = AppUtils.formatDate(date_log, "yyyy-MM-dd");
                    if (date_log_string.equals(logDate)) {
                        activity.checkInsForDay.add(activity.detailedStats.getBodyPartSessionsLog().get(i));
                    }
                }
            }
        }
        activity.checkInsAdapter.notifyDataSetChanged();
        
        // With at least one match, the list gets a vertical LinearLayoutManager. Nested scrolling
        // is turned off so the list scrolls with its parent.
        if (activity.checkInsForDay.size() > 0) {
            AppUtils.hideViews(activity.emptyLayout);
            AppUtils.showViews(activity.summaryLayout);
            AppUtils.showViews(activity.summaryLayout, activity.listView, activity.dateText);
            activity.listView.setLayoutManager(new LinearLayoutManager(activity));
            activity.listView.setAdapter(activity.checkInsAdapter);
            activity.listView.setNestedScrollingEnabled(false);
        } else {
            // With no match, the list is hidden and the empty layout is shown together with the
            // date label.
            AppUtils.hideViews(activity.listView);
            AppUtils.showViews(activity.summaryLayout, activity.emptyLayout, activity.dateText);
        }
        activity.calendarView.setSelected(true);
        // CalendarDay takes a month starting at 1 while Calendar.MONTH starts at 0, hence the +1.
        // The day is both selected and brought into view.
        activity.calendarView.setSelectedDate(CalendarDay.from(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)));
        activity.calendarView.setCurrentDate(CalendarDay.from(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)));
    }
    
    public CheckInDateSetListener(TotalCheckInsActivity.DateClickListener activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }
}
