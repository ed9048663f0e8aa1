/*
 * Dialog button listener for the auto-play exercise screen: on the positive button it dismisses
 * the dialog and hands the handler's activity to the static onConfirmed step, and it does nothing
 * for other buttons.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class AutoPlayConfirmListener implements DialogInterface.OnClickListener {
    public final AutoPlayExerciseScreenActivity.ConfirmHandler parentListener;

    public AutoPlayConfirmListener(AutoPlayExerciseScreenActivity.ConfirmHandler handler) {
        this.parentListener = handler;
    }

    //callback called when click on confirm

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            AutoPlayExerciseScreenActivity.onConfirmed(parentListener.activity);
        }
    }
}
