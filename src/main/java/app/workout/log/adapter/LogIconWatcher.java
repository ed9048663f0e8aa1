package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

/**
 * Watches a field of a set row: after each edit, refreshes the row's log icon from the record id of
 * the set at the position given when the watcher was created (SetLogAdapter.applyLogIcon).
 */
public class LogIconWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final ImageView logButton;
    public final int position;

    public LogIconWatcher(SetLogAdapter adapter, ImageView logButton, int position) {
        this.adapter = adapter;
        this.logButton = logButton;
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
        // The position is fixed at creation. If the row is rebound to another index without a new
        // watcher, the icon is set from the wrong set.
        adapter.applyLogIcon(logButton, adapter.sets.get(position).getRecordId());
    }
}
