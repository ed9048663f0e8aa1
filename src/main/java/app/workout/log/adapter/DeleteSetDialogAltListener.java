/*
 * Confirm-dialog callback created by DeleteSetPromptAltListener. On Yes, it passes the context,
 * the set's record id and the row position captured when the prompt opened to the adapter
 * listener's deleteSet.
 */
package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetDialogAltListener implements DialogInterface.OnClickListener {
    public final DeleteSetPromptAltListener holder;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetDialogAltListener(DeleteSetPromptAltListener holder, SetLogDO setLog, int position) {
        this.holder = holder;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (i != DialogInterface.BUTTON_POSITIVE) return;
        // The prompt does not check the id, so this is the only guard; an empty-string id is
        // passed on.
        if (setLog.getRecordId() == null){
            return;
        }
        holder.adapter.listener.deleteSet(holder.adapter.context, setLog.getRecordId(),position);
    }
}
