package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Passes the record id and row position to deleteSet when "Yes" is clicked, unless the id is
 * null.
 */
public class SetDeleteRecordDialogListener implements DialogInterface.OnClickListener {
    public final SetDeleteRecordClickListener owner;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteRecordDialogListener(SetDeleteRecordClickListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // A missing record id ends the call without reporting anything.
        if (this.setLog.getRecordId() == null) return;
        this.owner.owner.listener.deleteSet(this.owner.owner.context, this.setLog.getRecordId(), position);
    }
}
