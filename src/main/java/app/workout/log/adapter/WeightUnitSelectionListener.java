/*
 * Spinner listener for the weight unit of one set row. When the picked unit differs from the set's
 * saved unit, it asks the adapter to refresh that row's log icon. It holds the adapter, the set,
 * the row's views and the row position.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Refreshes the log icon when the chosen weight unit differs from the set's saved one.
 */
public class WeightUnitSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SetLogAdapter owner;
    public final SetLogDO setLog;
    public final WeightAddSetHolder views;
    public final int position;

    public WeightUnitSelectionListener(SetLogAdapter owner, SetLogDO setLog, WeightAddSetHolder views, int position) {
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
        // The parameter position is the spinner item, while this.position is the set row. A saved
        // "kg " against a picked "KG" matches after trim and case folding, so nothing happens; a
        // picked "lbs" refreshes the icon. A null or empty saved unit never triggers a refresh.
        if (this.setLog.getPoundageUnit() != null && !this.setLog.getPoundageUnit().equalsIgnoreCase("") && !this.owner.poundageUnits.get(position).equalsIgnoreCase(this.setLog.getPoundageUnit().trim())) {
            this.owner.applyLogIcon(views.logButton, this.owner.sets.get(this.position).getRecordId());
        }
    }
}
