/*
 * Compares each spinner choice with the speed saved on the set captured at creation, and refreshes
 * the row's log icon only when the two differ.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Refreshes the log icon when the chosen speed differs from the set's saved one.
 */
public class TimeSpeedSpeedListener implements AdapterView.OnItemSelectedListener {
    public final SetLogAdapter owner;
    public final SetLogDO setLog;
    public final TimeSpeedHolder views;
    public final int position;

    public TimeSpeedSpeedListener(SetLogAdapter owner, SetLogDO setLog, TimeSpeedHolder views, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.views = views;
        this.position = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner index picks from speedValues, while this.position picks the list entry whose
        // record id sets the icon. An empty or null saved speed never triggers a refresh, and
        // trimming plus case-insensitive matching treats " Slow " and "slow" as the same.
        if (this.setLog.getSpeedValue() != null && !this.setLog.getSpeedValue().equalsIgnoreCase("") && !this.owner.speedValues.get(position).equalsIgnoreCase(this.setLog.getSpeedValue().trim())) {
            this.owner.applyLogIcon(views.logButton, this.owner.sets.get(this.position).getRecordId());
        }
    }
}
