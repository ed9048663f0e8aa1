/*
 * Looks up one time and speed row's views once per holder, so recycled rows reuse them.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for a time set with a speed spinner (type 18); same layout as TimeSpinnerHolder.
 */
public class TimeSpeedHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeEdit;
    public Spinner speedSpinner;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * The time field and spinner use the ids timeL and spinnerTime, the same ids as
     * TimeSpinnerHolder, so one layout fits both. Each cast must match the view in that layout,
     * and an absent id leaves a null field.
     */
    public TimeSpeedHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        timeEdit = (EditText) itemView.findViewById(R.id.timeL);
        speedSpinner = (Spinner) itemView.findViewById(R.id.spinnerTime);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
