/*
 * Opens the trainers list screen from a tool screen, passing no extras.
 */
package app.fitness.tools;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

public class TrainersClickListener implements View.OnClickListener{

    public final ToolActivity activity;

    public TrainersClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts a new activity each tap; the tool screen stays on the back stack.
        activity.startActivity(new Intent(activity, TrainersListActivity.class));
    }
}
