/*
 * Handles the alert's dismiss button by closing the dialog and then calling onDismiss on the
 * listener resolved in GenericAlertDialog.onAttach.
 */
package app.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final GenericAlertDialog dialog;

    public CancelClickListener(GenericAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onDismiss();
    }
}
