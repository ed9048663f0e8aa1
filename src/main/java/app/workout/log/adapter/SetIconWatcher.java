/*
 * Updates the log button of a distance, time and pace row after each text change. The
 * EXERCISE_TICKER_LOG_ICON string resource decides the icon: a value of 1, in any case, gives the
 * check-in icon with a gray color filter. Any other value gives the new log icon.
 */
package app.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.hnw.dancity.R;

public class SetIconWatcher implements TextWatcher
{
    public final SetLogAdapter adapter;
    public final DistanceTimePaceHolder holder;

    public SetIconWatcher(SetLogAdapter adapter, DistanceTimePaceHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void afterTextChanged(Editable editable)
    {
        if (adapter.context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1"))
        {
            this.holder.logButton.setImageResource(R.drawable.checkin_success);
            this.holder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, sdk.chat.ui.R.color.gray));
            // Returning here keeps the new log icon from overwriting the check-in icon.
            return;
        }
        this.holder.logButton.setImageResource(R.drawable.new_log_icon);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
