/*
 * Runnable that shows the gap between two parsed times as hours:minutes:seconds in the activity's
 * timer text, then asks the activity to schedule the next tick.
 */
package app.dashboard.workout;

import android.widget.TextView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

import java.text.ParseException;
import java.util.Date;

import app.util.AppUtils;

public class ProgressTimerTask implements Runnable {

    public final AutoPlayExerciseScreenActivity.ElapsedTimeTask progressHolder;

    public ProgressTimerTask(AutoPlayExerciseScreenActivity.ElapsedTimeTask progressHolder) {
        this.progressHolder = progressHolder;
    }

    @Override
    public void run() {
        Date startDate = null, endDate = null;

        try {
            // Both strings are parsed with the holder's dateFormat. On a parse failure the stack
            // trace is printed and the date stays null.
            startDate = progressHolder.dateFormat.parse(progressHolder.startTime);
            endDate = progressHolder.dateFormat.parse(progressHolder.endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        AppUtils.showViews(progressHolder.activity.timerText, progressHolder.activity.timerView);
        TextView timerText = progressHolder.activity.timerText;
        // elapsed time shown as hours:minutes:seconds
        long diff = startDate.getTime() - endDate.getTime();
        // The fields are not zero-padded. For example, a diff of 3723000 ms gives hours 1 and
        // remainder 123000, so the text reads "1:2:3".
        long hours = diff / 3600000L;
        long remainder = diff % 3600000L;
        timerText.setText(hours + ":" + remainder / 60000L + ":" + remainder % 60000L / 1000L);
        // Calling scheduleTimer at the end of every run is what keeps the display updating.
        progressHolder.activity.scheduleTimer();
    }
}
