/*
 * Shows a yes or no prompt for the set at the tapped button's index.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

/**
 * Asks before deleting the tapped set; the answer goes to ExerciseSetDeleteListener.
 */
public class SetDeleteOwner implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteOwner(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        SetLogDO set = adapter.sets.get(position);
        // The set and its index are captured now and handed to the dialog's listener, so the
        // answer acts on this set even if the row is rebound while the prompt is open.
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new ExerciseSetDeleteListener(this, set, position));
    }
}
