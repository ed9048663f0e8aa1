/*
 * Refreshes a row's log button when its time-unit spinner moves to a unit other than the one saved
 * on the set.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class TimeUnitSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SetLogAdapter owner;
    public final SetLogDO setLog;
    public final TimeSpinnerHolder views;
    public final int position;

    public TimeUnitSelectionListener(SetLogAdapter owner, SetLogDO setLog, TimeSpinnerHolder views, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.views = views;
        this.position = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens when the set has no saved unit, or when the chosen unit matches the
        // saved one ignoring case. A saved "mins" with "secs" chosen refreshes the icon, while
        // "MINS" does not. The position parameter is the spinner index and hides the field, so the
        // row is read through this.position.
        if (this.setLog.getTimeUnit() != null && !this.setLog.getTimeUnit().equalsIgnoreCase("") && !this.owner.timeUnits.get(position).equalsIgnoreCase(this.setLog.getTimeUnit())) {
            this.owner.applyLogIcon(views.logButton, this.owner.sets.get(this.position).getRecordId());
        }
    }
}
