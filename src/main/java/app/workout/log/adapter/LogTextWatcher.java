/*
 * Refreshes a set row's log button after each edit by passing the button and the record id of the
 * set at the position captured at construction to adapter.applyLogIcon. The two earlier text
 * callbacks do nothing.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class LogTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final RepsLogHolder row;
    public final int position;
    public LogTextWatcher(SetLogAdapter adapter, RepsLogHolder row, int position) {
        this.adapter = adapter;
        this.row = row;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.applyLogIcon(row.logButton,adapter.sets.get(position).getRecordId());
    }

}
