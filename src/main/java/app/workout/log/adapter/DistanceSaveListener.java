/*
 * Saves a distance-only set row. On tap it reads the row index from the view's tag and rejects an
 * empty or "0" distance text with a colored toast. Otherwise it calls the adapter listener's
 * saveSet with the set's ids and the typed distance. saveSet takes its values by position, so each
 * value must stay in its slot.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util2.CalorieCalculator;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

public class DistanceSaveListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final DistanceOnlyHolder row;
    public DistanceSaveListener(SetLogAdapter adapter, DistanceOnlyHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        {
            // The text comes from the row holder given at construction, while the set comes from
            // the tag index, so both must refer to the same row.
            if (CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "0")) {
                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Enter valid distance" ,Toast.LENGTH_SHORT);
            }else {
                // fields that do not apply to this set type are sent empty
                adapter.listener.saveSet(adapter.context, position,
                        sldo.getRecordId() == null ? "" : sldo.getRecordId(),
                        sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
                        sldo.getSetId(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        row.distanceEdit.getText().toString(),
                        sldo.getDistanceUnit()!=null?sldo.getDistanceUnit():"km",
                        sldo.getDistanceUnit()!=null?sldo.getDistanceUnit():"km",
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
                        "",
                        "");


            }
        }
    }
}
