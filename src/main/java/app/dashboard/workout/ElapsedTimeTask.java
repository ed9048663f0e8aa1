/*
 * Runnable for ExercisesActivity that reveals its check-out card and writes the minutes since
 * AppApplication.checkInTime into the time text. A string resource and two AppApplication flags
 * decide whether the time and time-info texts show. It reads and writes shared static state in
 * AppApplication, clearing isWorkoutTimerOn on every run.
 */
package app.dashboard.workout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Refreshes the workout timer views and shows the whole minutes elapsed since checkInTime, then
 * marks the timer as stopped.
 */
public class ElapsedTimeTask implements Runnable {
    public final ExercisesActivity activity;

    public ElapsedTimeTask(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.showViews(activity.checkOutCard);
        // A resource value of "0" hides the time text; any other value shows it.
        if (activity.getResources().getString(R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0")) {
            AppUtils.hideViews(activity.workoutTimeText);
        } else {
            AppUtils.showViews(activity.workoutTimeText);
        }

        if (AppApplication.hideWorkoutExtras || AppApplication.hideWorkoutInfo) {
            AppUtils.hideViews(activity.workoutTimeInfoText);
        }

        // Without a check-in time the text keeps its previous value.
        if (AppApplication.checkInTime != null) {
            // Minutes elapsed since checkInTime
            long elapsedMinutes;
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(AppApplication.checkInTime);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.SECOND);
                Date startDate = AppApplication.checkInTime;
                long difference = new Date().getTime() - startDate.getTime();
                // toMinutes truncates: 150,000 ms since check-in gives 2, shown as "2 mins".
                elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(difference);
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
                // Any failure shows "0 mins" instead of leaving the text unchanged.
                elapsedMinutes = 0L;
            }
            activity.workoutTimeText.setText(Long.toString(elapsedMinutes) + " mins");
        }

        // Cleared even when no check-in time was set.
        AppApplication.isWorkoutTimerOn = false;
    }
}
