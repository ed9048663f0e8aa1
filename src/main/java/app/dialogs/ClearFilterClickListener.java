/*
 * Clears filtering by sending an empty id string through the single-argument callback, whatever
 * pendingReload holds, then closes the filter dialog.
 */
package app.dialogs;

import android.view.View;

public class ClearFilterClickListener implements View.OnClickListener {

    public final AppFilterFragment dialog;

    public ClearFilterClickListener(AppFilterFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onFilterApplied("");
        dialog.dismiss();
    }
}
