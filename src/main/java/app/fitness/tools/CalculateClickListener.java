/*
 * Handles the calculate button for the current tool type. For type 1 it sends the BMI result to
 * the home service and shows a wait dialog; types 2 to 6 do nothing, and any other type shows a
 * "Page not found" alert.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;
import app.network.callback.HomeService;

public class CalculateClickListener implements View.OnClickListener{

    public final ToolActivity activity;

    public CalculateClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.toolType) {
            case 1:
                // Only the BMI string in options[0] is sent; every other argument is empty. That
                // slot is filled by ShowResultClickListener, so the result must be shown before
                // calculating.
                new HomeService(activity).addWeight("", "", "", "", "","", "", "", "", "","", "", "", "", "","", "", "", "", "","", "", "", "", activity.options.get(0),"","","","","");
                AppUtils.showPleaseWait(activity);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            default:
                AppUtils.showAlert(activity, "Page not found", "Alert");
                break;
        }
    }
}
