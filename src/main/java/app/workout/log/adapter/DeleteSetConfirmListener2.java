package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * "Yes" on the delete prompt of DeleteSetClickListener2: hands the set's record id to the adapter's listener. A set
 * that was never saved is not deleted.
 */
public class DeleteSetConfirmListener2 implements DialogInterface.OnClickListener {
    public final DeleteSetClickListener2 owner;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetConfirmListener2(DeleteSetClickListener2 owner, SetLogDO setLog, int position) {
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
