package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After each edit, refreshes the row's log icon from the record id of the set at the position
 * given when the watcher was created.
 */
public class DistanceTimePaceInputTimeWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final DistanceTimePaceInputHolder holder;
    public final int position;

    public DistanceTimePaceInputTimeWatcher(SetLogAdapter adapter, DistanceTimePaceInputHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.applyLogIcon(holder.logButton, adapter.sets.get(position).getRecordId());
    }
}
