/*
 * Saves a row that holds a time field and a speed spinner. Validation runs in order: a spinner
 * still showing "Select Speed" is rejected first, then an empty or "0" time text. Each failure
 * shows a colored toast and saves nothing. Otherwise the chosen speed and the typed text go to the
 * adapter listener's saveSet along with the set's ids.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util2.CalorieCalculator;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

public class DistanceSpeedSaveListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SpeedViewHolder row;
    public DistanceSpeedSaveListener(SetLogAdapter adapter, SpeedViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        {
            if (CalorieCalculator.selectionEqualsIgnoreCase(row.speedSpinner, "Select Speed")){
                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Select a valid speed" ,Toast.LENGTH_SHORT);
            }else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "0")) {
                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Enter valid distance" ,Toast.LENGTH_SHORT);
            }else {
                // The spinner index maps straight into adapter.speedValues, so the spinner items
                // and that list must share one order; for example, selecting item 3 sends
                // speedValues.get(3).
                int selectedPos = row.speedSpinner.getSelectedItemPosition();
                String selectedSpeed = adapter.speedValues.get(selectedPos);
                // fields that do not apply to this set type are sent empty
                adapter.listener.saveSet(adapter.context,position,
                        sldo.getRecordId()==null?"":sldo.getRecordId(),
                        sldo.getRecordDate()!=null?sldo.getRecordDate():"",
                        sldo.getSetId(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        row.timeEdit.getText().toString(),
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
                        selectedSpeed,
                        "");


            }
        }
    }
}
