/*
 * Takes today's step total and shows it on the fragment. It then passes the total on as the daily
 * task status, stores it under today's date and loads the previous day's data.
 */
package app.dashboard.home.listeners;

import android.util.Log;

import app.data.local.db.StepHistoryStore;
import app.util.AppUtils;
import app.util.Logger;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Date;

import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnSuccessListener;

public class StepCountSuccessListener implements OnSuccessListener<DataSet> {
    public final HomeFragment fragment;

    public StepCountSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DataSet result) {

        // An empty data set counts as 0 steps; otherwise the steps field of the first data point
        // is used.
        long steps = result.isEmpty()
                ? 0
                : ((DataPoint) result.getDataPoints().get(0)).getValue(Field.FIELD_STEPS).asInt();

        try {
            fragment.stepCountText.setText("" + steps);
            // The target is shown only when it is set and is not "0": 4200 steps with target
            // "10000" read "4200/10000", and with no target just "4200".
            if (fragment.homeData != null && fragment.homeData.getStepsTarget() != null
                    && !fragment.homeData.getStepsTarget().equalsIgnoreCase("")
                    && !fragment.homeData.getStepsTarget().equalsIgnoreCase("0")) {
                fragment.stepText.setText("" + steps + "/" + fragment.homeData.getStepsTarget());
            } else {
                fragment.stepText.setText("" + steps);
            }

            // This has its own try, so a failure while updating tasks doesn't skip saving the
            // count or the previous-day fetch.
            try {
                fragment.dailyTaskStatus = (int) steps;
                fragment.updateTodayTasks();
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            // store today's count locally, keyed by date
            try {
                // Today's date in dd/MM/yyyy form is the key the count is saved under.
                String date = AppUtils.formatDate(new Date(), "dd/MM/yyyy");
                if (steps >= 0) {
                    new StepHistoryStore(fragment.getContext()).saveSteps(date, String.valueOf(steps));
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            // Reached only if the text updates above didn't throw; an exception there jumps
            // straight to the outer catch.
            fragment.fetchPreviousDayData();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

        Log.i("StepCounter", "Total steps: " + steps);
    }
}
