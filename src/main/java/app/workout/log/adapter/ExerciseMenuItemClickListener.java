/*
 * Handles the popup menu items for an exercise row. Edit goes straight to the adapter listener's
 * onEditExercise with the row position. Delete first shows a Yes/No dialog, and its
 * RemoveExerciseDialogListener calls onRemoveExercise.
 */
package app.workout.log.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.hnw.dancity.R;

import app.util.AppUtils;

public class ExerciseMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ExerciseMenuClickListener owner;
    public final int position;

    public ExerciseMenuItemClickListener(ExerciseMenuClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Items other than delete and edit do nothing.
        if (itemId != R.id.delete) {
            if (itemId == R.id.edit) {
                this.owner.owner.listener.onEditExercise(this.position);
            }
        } else {
            AppUtils.showConfirmDialog(this.owner.owner.context, "Are you sure you want to remove this exercise?", "Remove Exercise", "Yes", "No",
                new RemoveExerciseDialogListener(this));
        }
        // Returns false on every path, so the click is reported as not consumed.
        return false;
    }
}
