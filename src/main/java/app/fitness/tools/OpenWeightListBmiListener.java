/*
 * Opens the weight-list screen from a tool, storing the intent on the activity before starting it.
 */
package app.fitness.tools;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

public class OpenWeightListBmiListener implements View.OnClickListener {

    public final ToolActivity activity;

    public OpenWeightListBmiListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, WeightListsActivity.class);
        // The "bmi" screen type extra is added only for tool type 1; other tools open the list
        // without it.
        if (activity.toolType == 1) {
            activity.intent.putExtra("screenType", "bmi");
        }

        activity.startActivity(activity.intent);
    }
}
