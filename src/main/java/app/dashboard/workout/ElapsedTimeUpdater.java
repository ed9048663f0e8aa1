/*
 * Runnable that fills the workout timer area from the static check-in time in AppApplication. It
 * writes the check-in clock time, formatted as "hh:mm a", into checkInTimeText, and whole minutes
 * since check-in into durationText. It always ends by turning off the activity's loading state.
 * ElapsedTimeHandler supplies the activity whose views are updated.
 */
package app.dashboard.workout;

import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.Logger;

public class ElapsedTimeUpdater implements Runnable {

    public final OtherFitnessDetailsActivity.ElapsedTimeHandler holder;

    public ElapsedTimeUpdater(OtherFitnessDetailsActivity.ElapsedTimeHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        AppUtils.showViews(holder.activity.timerLayout);
        long minutes = 0;

        // With no check-in time, both texts keep their old values. The timer layout is still shown
        // and loading is still cleared.
        if(AppApplication.checkInTime != null) {
            TextView textView = holder.activity.durationText;
            StringBuilder sb = new StringBuilder();

            Date date = AppApplication.checkInTime;
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.SECOND);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                holder.activity.checkInTimeText.setText(simpleDateFormat.format(calendar.getTime()));//10:50 PM

                Date currentDate = new Date();
                long diff = currentDate.getTime() - date.getTime();
                // toMinutes truncates. For example, a check-in 125000 ms ago gives 2, shown as "2
                // mins".
                minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            } catch (Exception e) {
                // On any failure, minutes stays at 0 and the text reads "0 mins".
                Logger.logError(e.getLocalizedMessage());
            }

            textView.setText(sb.append(Long.toString(minutes)).append(" mins").toString());
        }
        // This runs outside the null check, so the loader is hidden whether or not a check-in time
        // exists.
        holder.activity.showLoading(false);
    }
}
