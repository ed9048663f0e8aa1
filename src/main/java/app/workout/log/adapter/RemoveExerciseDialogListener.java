/*
 * Answers the remove-exercise dialog: the positive button passes the row position through the
 * owner chain to the adapter listener's onRemoveExercise, and any other button dismisses the
 * dialog.
 */
package app.workout.log.adapter;

import android.content.DialogInterface;

public class RemoveExerciseDialogListener implements DialogInterface.OnClickListener {
    public final ExerciseMenuItemClickListener owner;

    public RemoveExerciseDialogListener(ExerciseMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            this.owner.owner.owner.listener.onRemoveExercise(this.owner.position);
        } else {
            dialog.dismiss();
        }
    }
}
