package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Runs on any dialog button; the only guard is a null record id.
 */
public class SetDeleteDialogListener implements DialogInterface.OnClickListener {
    public final SetDeleteRequestClickListener owner;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteDialogListener(SetDeleteRequestClickListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set with no record id is skipped, so nothing is reported for deletion.
        if (this.setLog.getRecordId() == null) return;
        this.owner.owner.listener.deleteSet(this.owner.owner.context, this.setLog.getRecordId(), position);
    }
}
