/*
 * Closes the dialog given at construction whenever the view it is attached to is clicked.
 */
package app.diet.listeners;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietCalendarActivity;

/**
 * Dismisses the supplied dialog when the view is clicked.
 */
public class DialogDismissListener implements View.OnClickListener {

    public final DietCalendarActivity activity;
    /**
     * The click handler only dismisses this dialog, so showing it is the caller's job.
     */
    public final Dialog dialog;

    public DialogDismissListener(DietCalendarActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
