package app.dashboard.home.listeners.blog;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

/**
 * Click listener for handling batch leave actions.
 * Shows a confirmation dialog when a user attempts to leave a batch.
 */
public class BatchLeaveClickListener implements  View.OnClickListener {
    /**
     * Gives access to the batch list, context and listener; the batch is captured at bind time for
     * the dialog title.
     */
    public final BatchAdapter owner;
    public final BatchList batch;
    public BatchLeaveClickListener(BatchAdapter owner, BatchList batch) {
        this.owner =  owner;
        this.batch = batch;
    }
    /**
     * Handles the click event on the batch view.
     * Retrieves the tagged position from the view, fetches the batch item,
     * and shows a confirmation dialog to leave the batch.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Retrieve the position index from the clicked view's tag
        int positionIndex = (Integer) view.getTag();

        // Get the batch item corresponding to the clicked position
        BatchList batchList = owner.batches.get(positionIndex);
        String SBatchName = (batch.getBatchName() != null)?batch.getBatchName():"";
        // The confirmation handler is given this listener, the view and the looked-up batch so its
        // id can be reported on "Yes".
        AppUtils.showConfirmDialogCancelable(owner.context,"Are you sure about leaving this "+SBatchName+"?", "Alert", "Yes", "No",new BatchDeleteClickListener(this,view,batchList),true,false);
    }
}
