/*
 * Refreshes the log button of a row held in DistanceDistanceSpeedHolder after each text change. It
 * gives SetLogAdapter.applyLogIcon the button and the record id of the set at the captured
 * position.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SecondaryFieldWatcher implements TextWatcher {
    public final SetLogAdapter owner;
    public final DistanceDistanceSpeedHolder views;
    public final int position;

    public SecondaryFieldWatcher(SetLogAdapter owner, DistanceDistanceSpeedHolder views, int position) {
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
        // The work happens only here, once the new text is in place; the two earlier callbacks are
        // empty.
        this.owner.applyLogIcon(views.logButton, this.owner.sets.get(position).getRecordId());
    }
}
