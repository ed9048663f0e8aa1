/*
 * Forwards a tap on a search row's add button to the adapter's listener with the position stored
 * in the button's tag, unless that exercise is already marked added with exactly "1".
 */
package app.workout.addexercise;

import android.view.View;

public class ExerciseItemClickListener implements View.OnClickListener {

    public final ExerciseSearchAdapter adapter;

    public ExerciseItemClickListener(ExerciseSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        if (adapter.exercises.get(index).getIsAdded() == null || !adapter.exercises.get(index).getIsAdded().equals("1")) {
            adapter.listener.onExerciseSelected(index);
        }
    }
}
