/*
 * Shows a popup menu anchored on the row's anchor view when an exercise's menu button is tapped,
 * choosing the menu from the exercise's single-exercise flag. Menu item clicks go to an
 * ExerciseMenuItemClickListener, which keeps the row position read from the button's tag.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.hnw.dancity.R;

public class ExerciseMenuClickListener implements View.OnClickListener {
    public final ExerciseListAdapter owner;
    public final ExerciseListAdapter.ExerciseViewHolder holder;

    public ExerciseMenuClickListener(ExerciseListAdapter owner, ExerciseListAdapter.ExerciseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        PopupMenu popup = new PopupMenu(this.owner.context, this.holder.anchor);
        
        int menuResId = R.menu.food_item_list_menu;
        // Only an explicit "0" selects the delete menu; null or any other value keeps the food
        // item list menu.
        if (this.owner.exercises.get(position).getIsSingleExercise() != null && 
            this.owner.exercises.get(position).getIsSingleExercise().equals("0")) {
            menuResId = R.menu.delete_menu;
        }
        popup.inflate(menuResId);
        
        popup.setOnMenuItemClickListener(new ExerciseMenuItemClickListener(this, position));
        popup.show();
    }
}
