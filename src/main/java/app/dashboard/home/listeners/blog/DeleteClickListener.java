/*
 * Asks the user to confirm before deleting a measurement, using a cancelable yes/no dialog. The
 * tapped view is handed to DeleteConfirmListener, so its position tag is still available when the
 * user answers.
 */
package app.dashboard.home.listeners.blog;

import android.view.View;

import app.util.AppUtils;

public class DeleteClickListener implements View.OnClickListener {

    public final WeightAdapter adapter;

    public DeleteClickListener(WeightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        AppUtils.showConfirmDialogCancelable(adapter.context, "Are you sure?",
                "Delete", "Yes", "No", new DeleteConfirmListener(this, view), true, false);
    }
}
