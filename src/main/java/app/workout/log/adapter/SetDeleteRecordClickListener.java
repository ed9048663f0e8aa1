/*
 * Starts deleting a set when its delete control is tapped. The set is read from the adapter list
 * through the view's position tag, and a Yes/No dialog appears only when the set has a record id.
 * On Yes, SetDeleteRecordDialogListener calls deleteSet.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

public class SetDeleteRecordClickListener implements View.OnClickListener {
    public final SetLogAdapter owner;
    public final SetLogDO setLog;

    public SetDeleteRecordClickListener(SetLogAdapter owner, SetLogDO setLog) {
        this.owner = owner;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        SetLogDO setLog = this.owner.sets.get(position);
        // A set that was never saved (no record id) has nothing to delete.
        if (setLog.getRecordId() == null || setLog.getRecordId().equalsIgnoreCase("")) return;
        // The dialog receives the set just read from the list and the tag position, which
        // deleteSet gets as the row index.
        AppUtils.showConfirmDialog(this.owner.context, "Are you sure?", "Delete Set", "Yes", "No", 
            new SetDeleteRecordDialogListener(this, setLog, position));
    }
}
