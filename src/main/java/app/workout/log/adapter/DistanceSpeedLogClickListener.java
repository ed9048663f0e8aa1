/*
 * Validates and saves one row that has two distances and reps. On a tap, the row position is read
 * from the clicked view's tag and the matching set is loaded from the adapter. The three inputs
 * are checked in order, and the first invalid one stops the save with a red toast. When all are
 * valid, one call to the adapter's listener sends the set's ids and the typed values.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

/**
 * Save handler for a row with two distances and reps. An empty value or "0" blocks the save with a toast. Slots that do not apply to the row are
 * sent empty (slot order: SetLogRepository.saveSet).
 */
public class DistanceSpeedLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final DistanceSpeedHolder row;

    public DistanceSpeedLogClickListener(SetLogAdapter adapter, DistanceSpeedHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row position as an Integer, set at bind time, or this unboxing
        // cast fails. That position picks both the set and the position reported to saveSet.
        int position = (Integer) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        // Only the text "" or "0" is rejected, so a value such as "0.0" or "00" passes and is sent
        // as typed.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.distanceEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid distance", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.secondaryDistanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.secondaryDistanceEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid distance", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid reps", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // Slot layout: record id (or "" when null), record date (or ""), set id, then reps in
            // slot 6 and distance in slot 11. The distance unit goes in slots 12 and 13, the
            // second distance in slot 21, and its unit in slots 22 and 23. Each unit falls back to
            // "km" when the set has none, and every other slot is "".
            adapter.listener.saveSet(adapter.context, position,
                    sldo.getRecordId() == null ? "" : sldo.getRecordId(),
                    sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
                    sldo.getSetId(),
                    "",
                    "",
                    row.repsEdit.getText().toString(),
                    "",
                    "",
                    "",
                    "",
                    row.distanceEdit.getText().toString(),
                    sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
                    sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    row.secondaryDistanceEdit.getText().toString(),
                    sldo.getSecondaryDistanceUnits() != null ? sldo.getSecondaryDistanceUnits() : "km",
                    sldo.getSecondaryDistanceUnits() != null ? sldo.getSecondaryDistanceUnits() : "km",
                    "",
                    "");
        }
    }
}
