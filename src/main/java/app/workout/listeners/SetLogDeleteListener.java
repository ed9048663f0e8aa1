/*
 * Deletes the set at the stored position through LogWOActivity.deleteSet once the user confirms.
 * It reaches the adapter's sets and activity through the click listener that created it.
 */
package app.workout.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

public class SetLogDeleteListener implements DialogInterface.OnClickListener {

    public final SetLogDeleteClickListener owner;
    public final int position;

    public SetLogDeleteListener(SetLogDeleteClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // The set is looked up when the user answers, not when the dialog opened, and a set
        // without a record id is skipped.
        String recordId = owner.owner.sets.get(position).getRecordId();
        if (recordId == null) {
            return;
        }
        LogWOActivity.deleteSet(owner.owner.activity, owner.owner.sets.get(position).getRecordId());
    }
}
