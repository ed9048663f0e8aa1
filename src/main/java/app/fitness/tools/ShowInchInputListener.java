/*
 * Switches height entry to feet and inches by hiding the cm field and showing the feet/inches
 * field.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;

public class ShowInchInputListener implements View.OnClickListener {

    public final ToolActivity activity;

    public ShowInchInputListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideViews(activity.heightInCmField);
        // This visibility is what ShowResultClickListener checks to read height in inches.
        AppUtils.showViews(activity.heightField);
    }
}
