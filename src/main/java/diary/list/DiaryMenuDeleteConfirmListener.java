/*
 * Handles the buttons of the delete-diary confirmation dialog. The positive button sends the
 * diary's id to DiaryListListener.onDiaryDelete by following references from the menu listener to
 * the more-button listener to the adapter. Any other button only dismisses the dialog.
 */
package diary.list;

import android.content.DialogInterface;

public class DiaryMenuDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DiaryMenuItemClickListener menuItemListener;

    public DiaryMenuDeleteConfirmListener(DiaryMenuItemClickListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonType) {
        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
            // The dialog is not dismissed here before the callback runs.
            menuItemListener.clickListener.adapter.listener.onDiaryDelete(menuItemListener.diary.getDiaryId());
        } else {
            dialog.dismiss();
        }
    }
}
