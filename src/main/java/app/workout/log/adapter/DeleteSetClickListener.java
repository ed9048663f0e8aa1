/*
 * Handles a delete tap on a set row. It takes the row index from the tapped view's tag and looks
 * up that set. If the set has a record id, it opens a Yes/No confirm dialog whose listener
 * performs the deletion with that index.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import app.util.AppUtils;

public class DeleteSetClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;

    public DeleteSetClickListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View v) {
        // The adapter must tag the view with the row index as an Integer.
        int position = (int) v.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        // A set that was never saved (no record id) has nothing to delete.
        if (sldo.getRecordId() == null || sldo.getRecordId().equalsIgnoreCase("")) {
            return;
        }
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No",
                new DeleteSetConfirmListener(this,sldo,position));
    }
}
