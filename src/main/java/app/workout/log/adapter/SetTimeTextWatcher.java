/*
 * Keeps a time, distance and calories row's log button icon in step with its input. After each
 * text change it hands the button and the record id of the set at the stored position to
 * SetLogAdapter.applyLogIcon.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetTimeTextWatcher implements TextWatcher {

    public final TimeDistanceCaloriesHolder holder;
    public final int position;
    public final SetLogAdapter adapter;

    public SetTimeTextWatcher(SetLogAdapter adapter, TimeDistanceCaloriesHolder holder, int position) {
        this.adapter  = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}
    @Override public void onTextChanged(CharSequence s, int i, int i2, int i3) {}

    @Override
    public void afterTextChanged(Editable editable) {
        adapter.applyLogIcon(holder.logButton, adapter.sets.get(position).getRecordId());
    }
}
