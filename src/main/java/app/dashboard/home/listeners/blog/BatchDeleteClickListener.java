package app.dashboard.home.listeners.blog;

import android.content.DialogInterface;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

/**
 * Handles the buttons of the leave-batch confirmation dialog
 * and notifies the adapter's listener upon confirmation.
 */
public class BatchDeleteClickListener implements  DialogInterface.OnClickListener {
    /**
     * Leave-button listener whose adapter holds the ViewActionListener notified on confirmation.
     */
    public final BatchLeaveClickListener owner;
    public final View view;
    public final BatchList batch;
    public BatchDeleteClickListener(BatchLeaveClickListener owner, View view, BatchList batch){
        this.owner = owner;
        this.view = view;
        this.batch = batch;
    }

    /**
     * Called when a dialog button is clicked.
     * On the positive button, notifies the listener with the batch ID;
     * the dialog is dismissed in any case.
     * @param anInterface the dialog interface
     * @param i the button clicked (positive/negative)
     */
    @Override
    public void onClick(DialogInterface anInterface, int i) {
        if(i == DialogInterface.BUTTON_POSITIVE) {
            // The action text is always empty; receivers identify the leave request by the batch
            // id alone.
            owner.owner.listener.onItemActionText(view,batch.getBatchId(),"");
        }
        // Dismissed for either button, so a negative click simply closes the dialog.
        anInterface.dismiss();
    }
}
