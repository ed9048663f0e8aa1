/*
 * Handles the buttons of the delete confirmation dialog on the diary details screen. The positive
 * button calls the static DiaryDetailsActivity.deleteNote with the activity held by the given
 * DiaryDeleteListener; any other button only dismisses the dialog.
 */
package diary.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryDetailsActivity;

public class DeleteDiaryConfirmListener implements DialogInterface.OnClickListener {

    public final DiaryDetailsActivity.DiaryDeleteListener activityListener;

    public DeleteDiaryConfirmListener(DiaryDetailsActivity.DiaryDeleteListener activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonType) {
        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
            DiaryDetailsActivity.deleteNote(activityListener.activity);
        } else {
            dialog.dismiss();
        }
    }
}
