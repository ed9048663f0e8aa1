/*
 * Loads a tapped set into the activity's edit form: it records the set's record id as selected,
 * shows the set layout and fills the reps, weight and time inputs from that set.
 */
package app.workout.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

import app.util.AppUtils;

public class SetLogRowClickListener implements View.OnClickListener {

    public final LogWOActivity.SetLogAdapter owner;

    public SetLogRowClickListener(LogWOActivity.SetLogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        // Stored on the activity so later actions there know which record is being edited; the
        // index comes from the row's tag.
        owner.activity.selectedRecordId = owner.sets.get(index).getRecordId();
        SetLogDO sldo = owner.sets.get(index);
        AppUtils.showViews(owner.activity.setLayout);
        owner.activity.repsInput.setText(sldo.getReps());
        owner.activity.weightInput.setText(sldo.getPoundage());
        owner.activity.timeInput.setText(sldo.getTime());
    }
}
