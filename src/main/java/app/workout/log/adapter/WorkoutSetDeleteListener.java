/*
 * Handles the confirmation dialog for deleting a set. The positive button sends the set's record
 * id and stored position to deleteSet on the owner adapter's listener. Any other button leaves the
 * data untouched.
 */
package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class WorkoutSetDeleteListener implements DialogInterface.OnClickListener {

    public final SetLogDO set;
    public final int position;
    public final WorkoutSetDeleteOwner owner;

    public WorkoutSetDeleteListener(WorkoutSetDeleteOwner exerciseLogAdapter, SetLogDO set, int position) {
        this.owner    = exerciseLogAdapter;
        this.set      = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (n != DialogInterface.BUTTON_POSITIVE) return;
        // Without a record id there is nothing to pass, so no delete is requested.
        if (this.set.getRecordId() == null) return;
        owner.adapter.listener.deleteSet(owner.adapter.context, this.set.getRecordId(), this.position);
    }
}
