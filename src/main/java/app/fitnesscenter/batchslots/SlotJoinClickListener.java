/*
 * Handles taps on a whole slot card: it reads the row position from the card's tag, fetches that
 * batch from the adapter and opens a Yes/No confirmation naming it.
 */
package app.fitnesscenter.batchslots;

import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

import app.util.AppUtils;

public class SlotJoinClickListener implements View.OnClickListener {

    public final SlotAdapter adapter;

    public SlotJoinClickListener(SlotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        BatchList batchSlot = adapter.batches.get(position);
        // The dialog opens only when full and booked are both exactly "0"; null or any other value
        // makes the tap do nothing.
        if (batchSlot.getBatchFull() != null && batchSlot.getBatchFull().equalsIgnoreCase("0")) {
            if (batchSlot.getBatchBooked() != null && batchSlot.getBatchBooked().equalsIgnoreCase("0")) {
                String batchName = (batchSlot.getBatchName() != null) ? batchSlot.getBatchName() : "";
                String batchMsg = "Are you sure you want to join " + batchName + "?";
                AppUtils.showConfirmDialog(adapter.fragment.getContext(), batchMsg, "Alert", "Yes", "No", new SlotJoinConfirmListener(this, batchSlot));
            }
        }
    }
}
