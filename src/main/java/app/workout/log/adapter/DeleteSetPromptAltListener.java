/*
 * Opens the "Delete Set" confirm dialog for the set at the row index held in the tapped view's
 * tag, whether or not that set was saved. It hands that set and index to
 * DeleteSetDialogAltListener.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import app.util.AppUtils;

public class DeleteSetPromptAltListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public DeleteSetPromptAltListener(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        AppUtils.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No",
                new DeleteSetDialogAltListener(this,sldo,position));
    }
}
