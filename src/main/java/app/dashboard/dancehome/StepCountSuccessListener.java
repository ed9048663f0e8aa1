/*
 * Receives the daily step total from the fitness history read and shows it on the fragment's step
 * text. It then sends it to the server with today's date and asks the fragment to load yesterday's
 * steps. The outer try logs any failure, and the closing Log.i runs in every case.
 */
package app.dashboard.dancehome;

import android.util.Log;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Date;

import app.network.callback.HomeService;
import app.util.AppUtils;
import app.util.Logger;

public class StepCountSuccessListener implements OnSuccessListener<DataSet> {

    public final DanceHomeFragment fragment;

    public StepCountSuccessListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DataSet dataSet) {
        // An empty data set counts as 0 steps; otherwise the step field of the first data point is
        // used.
        long total = dataSet.isEmpty() ? 0 : ((DataPoint) dataSet.getDataPoints().get(0)).getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();

        DanceHomeFragment homeFragment = this.fragment;

        try {
            if (homeFragment.homePageDO != null) {
                // The target is appended only when it is set and not "0". For example, 4200 steps
                // with target "10000" shows "4200/10000", and with target "0" shows just "4200".
                if (homeFragment.homePageDO.getStepsTarget() != null && !homeFragment.homePageDO.getStepsTarget()
                        .equalsIgnoreCase("") && !homeFragment.homePageDO.getStepsTarget()
                        .equalsIgnoreCase("0")) {
                    homeFragment.stepText.setText("" + total + "/" + homeFragment.homePageDO
                            .getStepsTarget());
                } else {
                    homeFragment.stepText.setText("" + total);
                }
            } else {
                homeFragment.stepText.setText("" + total);
            }

            // The upload has its own try block, so a failure there still lets loadYesterdaySteps
            // run.
            try {
                // The server receives the date as day/month/year text together with the total.
                String date = AppUtils.formatDate(new Date(), "dd/MM/yyyy");
                if (total >= 0) {
                    HomeService callBack = new HomeService(homeFragment.getContext());
                    callBack.loadStepCount(date, String.valueOf(total));
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            homeFragment.loadYesterdaySteps();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        Log.i("StepCounter", "Total steps: " + total);
    }

}
