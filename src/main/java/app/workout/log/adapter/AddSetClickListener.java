/*
 * Adds a blank set to the workout's current record logs when the user taps add, but only once the
 * last set in that list has been saved. A saved set is one with a non-null, non-empty record id.
 * Otherwise a toast asks the user to record it first, and the row at position is not refreshed.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class AddSetClickListener implements View.OnClickListener {
    public final WorkoutExerciseAdapter adapter;
    public final WorkoutDO workout;
    public final int position;

    public AddSetClickListener(WorkoutExerciseAdapter adapter, WorkoutDO workout, int position) {
        this.adapter = adapter;
        this.workout = workout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int s = workout.getCurrentRecordLogs().size();
        // This reads the last entry, so the list is expected to hold at least one set.
        if (workout.getCurrentRecordLogs().get(s - 1).getRecordId() != null && !workout.getCurrentRecordLogs().get(s - 1).getRecordId().equalsIgnoreCase("")){
            workout.getCurrentRecordLogs().add(new SetLogDO());
            adapter.notifyItemChanged(position);
        }else{
            Toast.makeText(adapter.context,"Please record the existing set before adding a new set",Toast.LENGTH_SHORT).show();
        }

    }
}
