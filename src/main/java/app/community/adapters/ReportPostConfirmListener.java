/*
 * Handles the report confirmation dialog opened from a post's popup menu. On the positive button
 * it sends "reportPost" with code 0, the anchor view and the holder's position to the adapter's
 * listener. Any other button dismisses the dialog.
 */
package app.community.adapters;

import android.content.DialogInterface;

public class ReportPostConfirmListener implements DialogInterface.OnClickListener {
    public final PostMenuItemClickListener menuHandler;

    public ReportPostConfirmListener(PostMenuItemClickListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            menuHandler.owner.adapter.listener.onItemAction(
                    menuHandler.anchor,
                    menuHandler.owner.position,
                    "reportPost",
                    0
            );
        } else {
            dialog.dismiss();
        }
    }
}
