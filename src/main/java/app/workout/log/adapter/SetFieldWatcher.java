/*
 * Keeps a time-with-unit row's log button current: after any edit to the watched field it calls
 * SetLogAdapter.applyLogIcon with the row's log button and the record id of the set at the stored
 * position.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetFieldWatcher implements TextWatcher {
    public final SetLogAdapter owner;
    public final TimeSpinnerHolder views;
    public final int position;

    public SetFieldWatcher(SetLogAdapter owner, TimeSpinnerHolder views, int position) {
        this.owner = owner;
        this.views = views;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The position comes from construction, so it is the row this watcher was created for.
        this.owner.applyLogIcon(views.logButton, this.owner.sets.get(position).getRecordId());
    }
}
