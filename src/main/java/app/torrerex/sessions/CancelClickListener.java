/*
 * Handles the cancel button of a session request row by showing a confirmation dialog instead of
 * acting at once; the dialog's answer goes to a RejectDialogListener built from this listener and
 * the clicked view, which holds the adapter and position it needs later.
 */
package app.torrerex.sessions;

import android.view.View;

import app.util.AppUtils;

public class CancelClickListener implements View.OnClickListener {
    public final PtRequestAdapter adapter;
    public final int position;

    public CancelClickListener(final PtRequestAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        AppUtils.showConfirmDialogCancelable(adapter.context, "Are you sure want to cancel the session Request?", "Cancel", "Yes", "No", new RejectDialogListener(this, view), true, false);
    }
}
