package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

/**
 * Save handler for a weight and reps row: sends the weight, its chosen unit and the reps. An empty value or "0" blocks the save with a toast. Slots that do not apply to the row are
 * sent empty (slot order: SetLogRepository.saveSet).
 */
public class WeightLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final WeightAddSetHolder row;

    public WeightLogClickListener(SetLogAdapter adapter, WeightAddSetHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        SetLogDO sldo = adapter.sets.get(position);
        if (CalorieCalculator.viewTextEqualsIgnoreCase(row.poundageEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.poundageEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid weight", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(row.repsEdit, "0")) {
            AppUtils.showColoredToast(adapter.context, "Enter valid reps", Toast.LENGTH_SHORT, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // The spinner lists the unit names; the values list runs in the same order.
            int unitPos = row.poundageUnitSpinner.getSelectedItemPosition();
            adapter.listener.saveSet(adapter.context, position,
                    sldo.getRecordId() == null ? "" : sldo.getRecordId(),
                    sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
                    sldo.getSetId(),
                    adapter.distanceUnits.get(unitPos),
                    adapter.poundageUnits.get(unitPos),
                    row.repsEdit.getText().toString(),
                    row.poundageEdit.getText().toString(),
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
                    "",
                    "",
                    "",
                    "");
        }
    }
}
