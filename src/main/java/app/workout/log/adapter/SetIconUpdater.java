/*
 * Resets the log button of a distance, time and pace row after its text changes. The icon depends
 * on the EXERCISE_TICKER_LOG_ICON string resource. When it reads 1, ignoring case, the check-in
 * icon is shown tinted gray; otherwise the new log icon is used.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.hnw.dancity.R;

public class SetIconUpdater implements TextWatcher {
    public final DistanceTimePaceHolder holder;
    public final SetLogAdapter adapter;

    public SetIconUpdater(SetLogAdapter adapter, DistanceTimePaceHolder holder) {
        this.adapter  = adapter;
        this.holder = holder;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}
    @Override public void onTextChanged(CharSequence s, int i, int i2, int i3) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // The flag is read from resources on every text change rather than being cached.
        if (adapter.context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
            holder.logButton.setImageResource(R.drawable.checkin_success);
            holder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, sdk.chat.ui.R.color.gray));
        } else {
            holder.logButton.setImageResource(R.drawable.new_log_icon);
        }
    }
}
