/*
 * Receives the answer to the cancel confirmation dialog. On the positive button it looks up the
 * session id at the cancel listener's position and sends it with the action REJECT to the
 * adapter's listener; any button closes the dialog.
 */
package app.torrerex.sessions;

import android.content.DialogInterface;
import android.view.View;

public class RejectDialogListener implements DialogInterface.OnClickListener {
    public final CancelClickListener cancelListener;
    public final View view;

    public RejectDialogListener(final CancelClickListener cancelListener, final View view) {
        this.cancelListener = cancelListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        if (i == DialogInterface.BUTTON_POSITIVE) {

            final String sessionID = cancelListener.adapter.requests.get(cancelListener.position).getSessionId();

            cancelListener.adapter.listener.onItemActionText(view, sessionID, "REJECT");
        }

        dialogInterface.dismiss();
    }
}
