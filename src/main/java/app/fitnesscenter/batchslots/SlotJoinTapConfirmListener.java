/*
 * Acts on the answer to the join-label confirmation: on Yes it reports the batch id to the sheet's
 * listener and then dismisses the sheet.
 */
package app.fitnesscenter.batchslots;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

public class SlotJoinTapConfirmListener implements DialogInterface.OnClickListener {

    public final SlotJoinTapListener clickListener;
    public final BatchList batch;

    public SlotJoinTapConfirmListener(SlotJoinTapListener clickListener, BatchList batch) {
        this.clickListener = clickListener;
        this.batch = batch;
    }

    @Override
    public void onClick(final DialogInterface dialog,
                        final int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Other buttons match no case and do nothing here; the id is reported before the
                // sheet is dismissed.
                clickListener.adapter.fragment.listener.onSlotSelected(batch.getBatchId());
                clickListener.adapter.fragment.dismiss();
                break;
        }
    }
}
