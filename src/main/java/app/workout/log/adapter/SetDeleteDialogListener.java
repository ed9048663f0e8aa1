package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * "Yes" on the delete prompt; a set with a null record id is not deleted.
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
        // Only "Yes" deletes; "No" just closes the dialog.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // A set with no record id is skipped, so nothing is reported for deletion.
        if (this.setLog.getRecordId() == null) return;
        this.owner.owner.listener.deleteSet(this.owner.owner.context, this.setLog.getRecordId(), position);
    }
}
