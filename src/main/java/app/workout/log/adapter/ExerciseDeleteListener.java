/*
 * Confirms a set deletion before anything happens. The tapped view's tag selects the set, and a
 * Yes/No dialog is shown whose answer goes to the dialog listener.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

/**
 * Asks before deleting the tapped set; the answer goes to ExerciseSetDeleteDialogListener.
 */
public class ExerciseDeleteListener implements View.OnClickListener {
    public final SetLogAdapter owner;

    public ExerciseDeleteListener(SetLogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time from the tag, so it reflects the row the view was last
        // bound to.
        int position = (Integer) v.getTag();
        SetLogDO set = owner.sets.get(position);
        // The set and its position are both passed on, so the dialog listener does not have to
        // look them up again when the answer comes.
        AppUtils.showConfirmDialog(owner.context, "Are you sure?", "Delete Set", "Yes", "No", new ExerciseSetDeleteDialogListener(this, set, position));
    }
}
