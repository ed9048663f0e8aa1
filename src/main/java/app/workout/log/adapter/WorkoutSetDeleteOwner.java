/*
 * Click handler for a set's delete button. It reads the row position from the tapped view's tag,
 * looks up that set in the adapter's list, and shows a yes/no dialog whose listener receives the
 * set and its position.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

/**
 * Asks before deleting the tapped set; the answer goes to WorkoutSetDeleteListener.
 */
public class WorkoutSetDeleteOwner implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public WorkoutSetDeleteOwner(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row's Integer index; a missing or non-Integer tag throws here.
        int position = (Integer) v.getTag();
        SetLogDO set = adapter.sets.get(position);
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new WorkoutSetDeleteListener(this, set, position));
    }
}
