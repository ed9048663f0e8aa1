/*
 * Handles the answer to the delete dialog. On the positive button it reads the row position from
 * the tapped view's tag and passes that measurement's id, with the action "delete", to the
 * adapter's delete handler. Any other button only dismisses the dialog.
 */
package app.dashboard.home.listeners.blog;

import android.content.DialogInterface;
import android.view.View;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener owner;
    public final View view;

    public DeleteConfirmListener(DeleteClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(i == DialogInterface.BUTTON_POSITIVE){
            int position = (int) view.getTag();
            owner.adapter.deleteHandler.onItemActionText(view, owner.adapter.measurements.get(position).getMeasurementId(), "delete");
        }else{
            dialogInterface.dismiss();
        }
    }
}
