/*
 * Handles a successful read of the daily step total: it shows the count, swaps the permission
 * prompt for the graph and info layouts, and hands the data set to the activity for the chart.
 */
package app.core.main.ui.dashboard.home.steps;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Shows the step total that was read and draws it on the chart.
 */
public class DailySuccessListener implements OnSuccessListener<DataSet> {
    public final StepCountActivity activity;

    public DailySuccessListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataSet dataSet) {
        AppUtils.dismissProgressDialog(activity);
        try {
            // Only the first data point is read. An empty set shows 0.
            long steps = dataSet.isEmpty() ? 0 : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
            activity.stepCountText.setText("" + steps);
            AppUtils.showViews(activity.graphLayout, activity.infoLayout);
            AppUtils.hideViews(activity.gFitPermissionLayout);
            // handleDataSet runs before updateChart. Any exception in this block is only logged,
            // so the dialog is already closed.
            activity.handleDataSet(dataSet);
            activity.updateChart();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
