/*
 * Handles a tap on a set's delete control. It reads the row position from the tapped view's
 * Integer tag and takes that set from the adapter. It then shows a Yes/No dialog whose answer goes
 * to DeleteSetConfirmListener2 with the set and position.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;

public class DeleteSetClickListener2 implements View.OnClickListener {

    public final SetLogAdapter adapter;

    public DeleteSetClickListener2(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = (Integer) v.getTag();
        final SetLogDO set = adapter.sets.get(position);
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteSetConfirmListener2(this, set, position));
    }
}
