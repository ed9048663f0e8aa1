package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * "Yes" on the delete prompt of DeleteSetListener: hands the set's record id to the adapter's listener. A set
 * that was never saved is not deleted.
 */
public class DeleteSetDialogListener2 implements DialogInterface.OnClickListener {
    public final DeleteSetListener owner;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetDialogListener2(DeleteSetListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) return;
        owner.adapter.listener.deleteSet(owner.adapter.context, setLog.getRecordId(), position);
    }
}
