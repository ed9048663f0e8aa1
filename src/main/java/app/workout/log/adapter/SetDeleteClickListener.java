/*
 * Asks for confirmation before deleting the set whose row was tapped. It finds the set through the
 * view's position tag and hands the set and its position to a SetDeleteConfirmDialogListener.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

public class SetDeleteClickListener implements View.OnClickListener {
    public final SetLogAdapter owner;

    public SetDeleteClickListener(SetLogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        SetLogDO setLog = this.owner.sets.get(position);
        AppUtils.showConfirmDialog(this.owner.context, "Are you sure?", "Delete Set", "Yes", "No", 
            new SetDeleteConfirmDialogListener(this, setLog, position));
    }
}
