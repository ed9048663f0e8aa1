/*
 * Validates and saves one row that has a time and a pace. On a tap, the row position is read from
 * the clicked view's tag and the set at that position is loaded. The time is checked first, then
 * the pace, and the first invalid one stops the save with a toast. When both are valid, the set's
 * ids and the two values are sent in one saveSet call.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

/**
 * Save handler for a time and pace row. An empty value or "0" blocks the save with a toast. Slots that do not apply to the row are
 * sent empty (slot order: SetLogRepository.saveSet).
 */
public class DistanceTimePaceInputLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final DistanceTimePaceInputHolder row;

    public DistanceTimePaceInputLogClickListener(SetLogAdapter adapter, DistanceTimePaceInputHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer position, set when the row was bound. Otherwise this cast
        // fails and nothing is saved.
        int position = (Integer) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        // Only an empty field or the exact text "0" counts as invalid, so "0:00" or "0.0" is
        // accepted.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.timeEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid time", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.paceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.paceEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid pace", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // Slot layout: record id (or ""), record date (or ""), set id, four empty slots, the
            // time in slot 8, and its unit in slots 9 and 10 (defaulting to "mins"). Slots 11 to
            // 24 are empty and the pace goes in slot 25.
            adapter.listener.saveSet(adapter.context, position,
                    sldo.getRecordId() == null ? "" : sldo.getRecordId(),
                    sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
                    sldo.getSetId(),
                    "",
                    "",
                    "",
                    "",
                    row.timeEdit.getText().toString(),
                    sldo.getTimeUnit() != null ? sldo.getTimeUnit() : "mins",
                    sldo.getTimeUnit() != null ? sldo.getTimeUnit() : "mins",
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
                    "",
                    "",
                    "",
                    row.paceEdit.getText().toString());
        }
    }
}
