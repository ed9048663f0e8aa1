package app.workout.log.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import common.helper.StringUtils;

/**
 * Validates a time and speed set and passes the chosen speed value to onSaveSet.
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
        SetLogDO setLog = this.owner.sets.get(position);

        // The "Select Speed" text is treated as no choice, so the speed is checked before the
        // time.
        if (StringUtils.textEquals(views.speedSpinner, "Select Speed")) {
            StringUtils.showMessage(this.owner.context, R.color.closeColor, this.owner.context, "Select a valid speed", 0);
        } else if (StringUtils.textEquals(views.timeInput, "") || StringUtils.textEquals(views.timeInput, "0")) {
            StringUtils.showMessage(this.owner.context, R.color.closeColor, this.owner.context, "Enter valid time", 0);
        } else {
            // The spinner position indexes speedValues, so both lists must stay in the same order.
            int speedPos = views.speedSpinner.getSelectedItemPosition();
            String speedValue = this.owner.speedValues.get(speedPos);
            
            // The argument order must match onSaveSet. The time unit falls back to "mins" twice,
            // and speed is the second-to-last argument.
            this.owner.listener.onSaveSet(this.owner.context, position,
                setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                setLog.getRecordDate() != null ? setLog.getRecordDate() : "",
                setLog.getSetId(),
                "", "", "", "", views.timeInput.getText().toString(),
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
