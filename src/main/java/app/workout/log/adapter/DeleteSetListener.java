/*
 * Asks for confirmation before a set is deleted. The row position comes from the tapped view's
 * Integer tag and picks the set from the adapter. The set and position are handed to
 * DeleteSetDialogListener2, which receives the Yes/No answer.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

public class DeleteSetListener implements View.OnClickListener {

    public final SetLogAdapter adapter;

    public DeleteSetListener(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = (Integer) v.getTag();
        final SetLogDO set = adapter.sets.get(position);
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteSetDialogListener2(this, set, position));
    }
}
