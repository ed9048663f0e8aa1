/*
 * Refreshes a row's log button icon whenever the watched text changes. It does this by passing the
 * holder's log button and the record id of the set at the stored position to
 * SetLogAdapter.applyLogIcon.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class RepsLogButtonWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final TimeLogHolder repsLogHolder;
    public final int position;

    public RepsLogButtonWatcher(final SetLogAdapter setLogAdapter, final TimeLogHolder repsLogHolder, final int position) {
        this.adapter = setLogAdapter;
        this.repsLogHolder = repsLogHolder;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // The position is captured once, so a holder rebound to another row needs a new watcher
        // for the icon to follow its new set.
        adapter.applyLogIcon(this.repsLogHolder.logButton, adapter.sets.get(this.position).getRecordId());
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
