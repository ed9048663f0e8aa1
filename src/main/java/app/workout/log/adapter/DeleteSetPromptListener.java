/*
 * Like DeleteSetPromptAltListener, but wired to DeleteSetDialogListener. The tapped view's tag
 * gives the row index, and the set at that index goes with the index to the dialog callback, with
 * no record-id check first.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import app.util.AppUtils;

public class DeleteSetPromptListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public DeleteSetPromptListener(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No",
                new DeleteSetDialogListener(this,sldo,position));
    }
}
