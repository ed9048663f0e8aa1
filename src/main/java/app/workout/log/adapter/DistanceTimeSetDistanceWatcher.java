package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.hnw.dancity.R;

/**
 * After an edit of the distance, shows the row's log icon as "to be saved", as SetIconWatcher does
 * for the time and SetIconUpdater for the sets of the same row.
 */
public class DistanceTimeSetDistanceWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final DistanceTimePaceHolder holder;

    public DistanceTimeSetDistanceWatcher(SetLogAdapter adapter, DistanceTimePaceHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (adapter.context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
            holder.logButton.setImageResource(R.drawable.checkin_success);
            holder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, sdk.chat.ui.R.color.gray));
        } else {
            holder.logButton.setImageResource(R.drawable.new_log_icon);
        }
    }
}
