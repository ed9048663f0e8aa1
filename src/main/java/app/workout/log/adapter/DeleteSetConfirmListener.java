/*
 * Dialog callback for the confirm prompt that DeleteSetClickListener opens. On Yes, it asks the
 * adapter's listener to delete the set by record id and row position.
 */
package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteSetClickListener holder;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetConfirmListener(DeleteSetClickListener holder, SetLogDO setLog, int position) {
        this.holder = holder;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (i != DialogInterface.BUTTON_POSITIVE) return;
        // A null id stops here; the caller already filtered out an empty id before opening the
        // dialog.
        if (setLog.getRecordId() == null){
            return;
        }
        holder.adapter.listener.deleteSet(holder.adapter.context, setLog.getRecordId(),position);
    }
}
