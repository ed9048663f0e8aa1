/*
 * Returns the tool screen from results to input mode: it hides the result, tip and sponsored views
 * and shows the entry form again.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;

public class ResetClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public ResetClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideViews(activity.resultLayout, activity.resultTipView, activity.sponsoredFeedLayout);
        AppUtils.showViews(activity.addNewLayout);
        // BMI results can hide the history label, so it is shown again here along with the save
        // button.
        if (activity.toolType == ToolActivity.TYPE_BMI) {
            AppUtils.showViews(activity.viewHistoryLabel, activity.saveToLogsButton);
        }
    }
}
