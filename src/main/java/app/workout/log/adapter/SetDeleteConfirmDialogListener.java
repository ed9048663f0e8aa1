package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * "Yes" on the delete prompt of SetDeleteClickListener: hands the set's record id to the adapter's listener. A set
 * that was never saved is not deleted.
 */
public class SetDeleteConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SetDeleteClickListener owner;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteConfirmDialogListener(SetDeleteClickListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) return;
        owner.owner.listener.deleteSet(owner.owner.context, setLog.getRecordId(), position);
    }
}
