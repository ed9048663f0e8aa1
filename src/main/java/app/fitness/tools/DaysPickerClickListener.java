/*
 * Opens the activity-level bottom sheet under the tag "DAYS_SHEET" after forcing the soft keyboard
 * hidden.
 */
package app.fitness.tools;

import android.view.View;
import android.view.WindowManager;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.pelsania.activitylevel.ActivityLevelSheet;
import app.util.Logger;

public class DaysPickerClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public DaysPickerClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If changing the input mode fails, the error is only logged, so the sheet still opens.
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }

        ActivityLevelSheet.newInstance().show(activity.getSupportFragmentManager(), "DAYS_SHEET");
    }
}
