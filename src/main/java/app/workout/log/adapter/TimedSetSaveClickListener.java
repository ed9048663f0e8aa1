/*
 * Checks a time-and-speed set row and hands its time and chosen speed value to the adapter
 * listener's saveSet. The speed spinner is checked first and fails while it still shows "Select
 * Speed". The time is checked next and fails on "" or "0". Each failure shows a close-color toast
 * and stops the save.
 */
package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.util2.CalorieCalculator;

/**
 * Validates a time and speed set and passes the chosen speed value to saveSet.
 */
public class TimedSetSaveClickListener implements View.OnClickListener {
    public final SetLogAdapter owner;
    public final TimeSpeedHolder views;

    public TimedSetSaveClickListener(SetLogAdapter owner, TimeSpeedHolder views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The row is found by the button's tag, read when the button is clicked.
        SetLogDO setLog = this.owner.sets.get(position);

        if (CalorieCalculator.selectionEqualsIgnoreCase(views.speedSpinner, "Select Speed")) {
            CalorieCalculator.showColoredToast(this.owner.context, R.color.closeColor, this.owner.context, "Select a valid speed", 0);
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(views.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(views.timeEdit, "0")) {
            CalorieCalculator.showColoredToast(this.owner.context, R.color.closeColor, this.owner.context, "Enter valid time", 0);
        } else {
            // The spinner index is used directly as an index into speedValues, so that list must
            // line up with the spinner's entries; index 2 sends speedValues.get(2).
            int speedPos = views.speedSpinner.getSelectedItemPosition();
            String speedValue = this.owner.speedValues.get(speedPos);
            
            // The argument order must match saveSet. The time unit falls back to "mins" twice,
            // and speed is the second-to-last argument.
            this.owner.listener.saveSet(this.owner.context, position,
                setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                setLog.getRecordDate() != null ? setLog.getRecordDate() : "",
                setLog.getSetId(),
                "", "", "", "", views.timeEdit.getText().toString(),
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                "", "", "", "", "", "", "", "", "", "", "", "",
                "", 
                speedValue,
                ""
            );
        }
    }
}
