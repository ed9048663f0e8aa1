/*
 * Starts a fresh tool screen preset to the calorie-intake tool; ShowResultClickListener attaches
 * it to the BMR result tip.
 */
package app.fitness.tools;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class ToolReopenListener implements View.OnClickListener {

    public final ToolActivity activity;

    public ToolReopenListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ToolActivity.class);
        // The tool type is passed under the activity's own key constant, so the new screen opens
        // on calorie intake.
        intent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_CALORIE_INTAKE);
        activity.startActivity(intent);
    }
}
