/*
 * Saves a set row with two time inputs and a reps-style count. Both time fields are checked before
 * the count, so a row failing both checks shows only "Enter valid time". Only the typed time,
 * secondary time and count come from the row. Distance, distance unit, time units and speed are
 * copied from the stored set, with defaults when they are null.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util2.CalorieCalculator;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

public class TimeSetSaveListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final DistanceDistanceSpeedHolder row;
    public TimeSetSaveListener(SetLogAdapter adapter, DistanceDistanceSpeedHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The tag index selects the set while the holder supplies the texts, so the holder must
        // belong to that same row.
        int position = (int) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        {
            // Either time field being empty or "0" blocks the save.
            if (CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "0") || CalorieCalculator.viewTextEqualsIgnoreCase(row.secondaryTimeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.secondaryTimeEdit, "0")) {
                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Enter valid time" ,Toast.LENGTH_SHORT);
            }else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "0")) {
                Context context = adapter.context;
                CalorieCalculator.showColoredToast(context, R.color.closeColor,context,"Enter valid set" ,Toast.LENGTH_SHORT);
            }else {
                // fields that do not apply to this set type are sent empty
                adapter.listener.saveSet(adapter.context,position,
                        sldo.getRecordId()==null?"":sldo.getRecordId(),
                        sldo.getRecordDate()==null?"":sldo.getRecordDate(),
                        sldo.getSetId(),
                        "",
                        "",
                        row.repsEdit.getText().toString(),
                        "",
                        row.timeEdit.getText().toString(),
                        sldo.getTimeUnit()!=null?sldo.getTimeUnit():"mins",
                        sldo.getTimeUnit()!=null?sldo.getTimeUnit():"mins",
                        sldo.getDistance()!=null?sldo.getDistance():"",
                        sldo.getDistanceUnit()!=null?sldo.getDistanceUnit():"",
                        sldo.getDistanceUnit()!=null?sldo.getDistanceUnit():"",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        row.secondaryTimeEdit.getText().toString(),
                        sldo.getSecondayTimeUnits()!=null?sldo.getSecondayTimeUnits():"mins",
                        sldo.getSecondayTimeUnits()!=null?sldo.getSecondayTimeUnits():"mins",

                        sldo.getSpeedValue()!=null?sldo.getSpeedValue():"Fast",


                        "");

            }
        }
    }
}
