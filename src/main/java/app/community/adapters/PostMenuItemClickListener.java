/*
 * Handles a post's popup menu. Report and delete each open a yes/no confirmation dialog whose
 * listener holds this handler, so on confirm it can reach the holder, its adapter and the anchor
 * view. Other item ids open nothing.
 */
package app.community.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.hnw.dancity.R;

import app.util.AppUtils;

public class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The holder supplies the adapter's context here and the row position to the confirm
     * listeners.
     */
    public final PostViewHolder owner;
    public final View anchor;

    public PostMenuItemClickListener(PostViewHolder owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.report) {
            AppUtils.showConfirmDialog(
                    owner.adapter.context,
                    "Are you sure you want to Report this Post?",
                    "Report",
                    "Yes",
                    "No",
                    new ReportPostConfirmListener(this)
            );
        } else if (itemId == R.id.delete) {
            AppUtils.showConfirmDialog(
                    owner.adapter.context,
                    "Are you sure you want to Delete this Post?",
                    "Delete",
                    "Yes",
                    "No",
                    new DeletePostConfirmListener(this)
            );
        }

        // Returns false for every item, so the popup treats the click as unhandled. No callback is
        // sent until the user confirms in the dialog.
        return false;
    }
}
