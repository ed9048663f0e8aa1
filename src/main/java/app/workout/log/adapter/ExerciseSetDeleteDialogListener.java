package app.workout.log.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Reports the set deletion to the outer owner's listener on "Yes", unless the record id is null.
 */
public class ExerciseSetDeleteDialogListener implements DialogInterface.OnClickListener {
    public final ExerciseDeleteListener owner;
    public final SetLogDO setLog;
    public final int position;

    public ExerciseSetDeleteDialogListener(ExerciseDeleteListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only "Yes" deletes; "No" just closes the dialog.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // A null record id ends the call without reporting anything.
        if (this.setLog.getRecordId() == null) return;
        this.owner.owner.listener.deleteSet(this.owner.owner.context, this.setLog.getRecordId(), position);
    }
}
