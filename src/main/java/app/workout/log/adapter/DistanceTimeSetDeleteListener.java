package app.workout.log.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

/**
 * Asks before deleting the tapped set; "Yes" hands its record id to the adapter's listener. A set
 * that was never saved has nothing to delete.
 */
public class DistanceTimeSetDeleteListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;
    public SetLogDO pendingSet;
    public int pendingPosition;

    public DistanceTimeSetDeleteListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View v) {
        pendingPosition = (Integer) v.getTag();
        pendingSet = adapter.sets.get(pendingPosition);
        if (pendingSet.getRecordId() == null || pendingSet.getRecordId().equalsIgnoreCase("")) return;
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            adapter.listener.deleteSet(adapter.context, pendingSet.getRecordId(), pendingPosition);
        }
    }
}
