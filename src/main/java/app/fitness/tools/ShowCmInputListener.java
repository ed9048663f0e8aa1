/*
 * Switches height entry to centimetres by showing the cm field and hiding the feet/inches field.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;

public class ShowCmInputListener implements View.OnClickListener {

    public final ToolActivity activity;

    public ShowCmInputListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showViews(activity.heightInCmField);
        // ShowResultClickListener picks its height source by checking which field is visible.
        AppUtils.hideViews(activity.heightField);
    }
}
