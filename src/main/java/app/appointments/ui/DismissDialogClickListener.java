/*
 * Closes the dialog passed in when the view it is attached to is clicked.
 */
package app.appointments.ui;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.appointments.AppointmentsActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AppointmentsActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(AppointmentsActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is touched here; the activity field plays no part in the click.
        dialog.dismiss();
    }
}
