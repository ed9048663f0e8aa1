/*
 * Saves a reps-only set row. The tapped view's tag gives the row index, and an empty or "0" reps
 * text shows a colored toast. Any other text goes with the exercise name and the set's ids to the
 * adapter listener's saveSet.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util2.CalorieCalculator;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

public class RepsSaveListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final RepsLogHolder row;
    public RepsSaveListener(SetLogAdapter adapter, RepsLogHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row index as an Integer; a null tag cannot be unboxed to int.
        int position = (int) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        {
            // Only those two exact texts are compared here.
            if (CalorieCalculator.viewTextEqualsIgnoreCase(row.repsInput, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.repsInput, "0")) {

                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Enter valid reps" ,Toast.LENGTH_SHORT);
            }else {
                    // fields that do not apply to this set type are sent empty
                    adapter.listener.saveSet(adapter.context, position,
                            sldo.getRecordId() == null ? "" : sldo.getRecordId(),
                            sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
                            sldo.getSetId(),
                            "",
                            "",
                            row.repsInput.getText().toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            row.exerciseName.getText().toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "");

            }
        }
    }

}
