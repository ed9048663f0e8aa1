/*
 * Checks a distance, time and pace set row, then hands its values to the adapter listener's
 * saveSet. Time, pace and reps are checked in that order. The first one that matches "" or "0"
 * stops the save with a toast in the close color. The set itself is found through the button's
 * position tag.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

/**
 * Validates a distance, time and pace set and passes it to saveSet.
 */
public class SetSaveClickListener implements View.OnClickListener {
    public final SetLogAdapter owner;
    public final DistanceTimePaceSetHolder views;

    public SetSaveClickListener(SetLogAdapter owner, DistanceTimePaceSetHolder views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        SetLogDO setLog = this.owner.sets.get(position);

        // Each check asks CalorieCalculator.viewTextEqualsIgnoreCase whether the field matches ""
        // or "0". A failing field shows its own message, and the fields after it are not checked.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(views.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(views.timeEdit, "0")) {
            int color = this.owner.context.getResources().getColor(R.color.closeColor);
            AppUtils.showColoredToast(this.owner.context, "Enter valid time", Toast.LENGTH_SHORT, color);
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(views.paceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(views.paceEdit, "0")) {
            int color = this.owner.context.getResources().getColor(R.color.closeColor);
            AppUtils.showColoredToast(this.owner.context, "Enter valid pace", Toast.LENGTH_SHORT, color);
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(views.repsEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(views.repsEdit, "0")) {
            int color = this.owner.context.getResources().getColor(R.color.closeColor);
            // A failed reps check is reported as an invalid set.
            AppUtils.showColoredToast(this.owner.context, "Enter valid set", Toast.LENGTH_SHORT, color);
        } else {
            // Null record id and date become empty strings. The time unit falls back to "mins" and
            // fills two arguments. All other arguments are empty strings, and the argument order
            // must match saveSet.
            this.owner.listener.saveSet(this.owner.context, position,
                setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                setLog.getRecordDate() == null ? "" : setLog.getRecordDate(),
                setLog.getSetId(),
                "", "", views.repsEdit.getText().toString(), "",
                views.timeEdit.getText().toString(),
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                views.paceEdit.getText().toString());
        }
    }
}
