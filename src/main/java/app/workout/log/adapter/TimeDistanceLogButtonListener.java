/*
 * Validates the two inputs of the tapped distance row and saves them through the adapter's
 * listener. timeEdit is checked first, then distanceEdit, and only the first empty or "0" field
 * gets a toast. The set at the button's tagged index supplies the record id, date, set id and
 * distance unit.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

/**
 * Save handler for a distance and pace row (the first input holds the distance, the second the pace). An empty value or "0" blocks the save with a toast. Slots that do not apply to the row are
 * sent empty (slot order: SetLogRepository.saveSet).
 */
public class TimeDistanceLogButtonListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final TimeDistanceViewHolder row;

    public TimeDistanceLogButtonListener(SetLogAdapter adapter, TimeDistanceViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The index is read at click time from the button's Integer tag, so it follows the latest
        // bind, and a missing tag fails on unboxing.
        int position = (Integer) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        if (CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid distance", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid pace", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // timeEdit's text goes in the slot after seven empty ones and distanceEdit's text goes
            // in the last slot. A set with no distance unit sends "km" in both unit slots, so
            // inputs 5 and 6 on such a set go out as 5, km, km, then 6 at the end.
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
                    row.timeEdit.getText().toString(),
                    sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
                    sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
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
                    row.distanceEdit.getText().toString());
        }
    }
}
