/*
 * Handles the alert's confirm button by closing the dialog and then calling onConfirm on the
 * listener resolved in GenericAlertDialog.onAttach.
 */
package app.dialogs;

import android.view.View;

public class OkClickListener implements View.OnClickListener {

    public final GenericAlertDialog dialog;

    public OkClickListener(GenericAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onConfirm();
    }
}
