/*
 * Answers the delete-set confirmation dialog. On the positive button it asks the owner's adapter
 * listener to delete the set, passing the set's record id and the stored row position.
 */
package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class ExerciseSetDeleteListener implements DialogInterface.OnClickListener {

    public final SetLogDO set;
    public final int position;
    public final SetDeleteOwner owner;

   public ExerciseSetDeleteListener(SetDeleteOwner exerciseLogEditAdapter, SetLogDO set, int position) {
        this.owner = exerciseLogEditAdapter;
        this.set = set;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (n != DialogInterface.BUTTON_POSITIVE) return;
        // A set with no record id is skipped, so deleteSet is never called with a null id.
        if (this.set.getRecordId() == null) {
            return;
        }
        this.owner.adapter.listener.deleteSet(this.owner.adapter.context, this.set.getRecordId(), this.position);
    }
}
