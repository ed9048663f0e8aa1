/*
 * Asks for confirmation before deleting a set row. It passes the row position from the view's tag
 * to a SetLogDeleteListener, which performs the delete if the user confirms.
 */
package app.workout.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

import app.util.AppUtils;

public class SetLogDeleteClickListener implements View.OnClickListener {

    public final LogWOActivity.SetLogAdapter owner;

    public SetLogDeleteClickListener(LogWOActivity.SetLogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        AppUtils.showConfirmDialog(owner.context, "Are you sure?", "Delete Set", "Yes", "No", new SetLogDeleteListener(this, position));
    }
}
