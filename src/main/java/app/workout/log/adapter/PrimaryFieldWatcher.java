/*
 * Refreshes a time-and-speed row's log button whenever its watched text changes, by passing the
 * button and the row's record id to SetLogAdapter.applyLogIcon.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class PrimaryFieldWatcher implements TextWatcher {
    public final SetLogAdapter owner;
    public final TimeSpeedHolder views;
    public final int position;

    public PrimaryFieldWatcher(SetLogAdapter owner, TimeSpeedHolder views, int position) {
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
        // The set is read at the position captured when this watcher was made, not from a view
        // tag.
        this.owner.applyLogIcon(views.logButton, this.owner.sets.get(position).getRecordId());
    }
}
