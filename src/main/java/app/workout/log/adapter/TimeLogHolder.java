/*
 * Holds the views of a time-only set row: the container, exercise name, time input, and the log
 * and delete buttons. Each view is found by id once, when the holder is constructed.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout container; public TextView exerciseName; public EditText timeInput;
    public ImageView logButton; public ImageView logDeleteButton;

    public TimeLogHolder(View inflate) {
        super(inflate);
        // A missing id in the inflated layout leaves its field null, and later use of that field
        // would throw.
        this.container = (LinearLayout) inflate.findViewById(R.id.mainContainer);
        this.exerciseName = (TextView) inflate.findViewById(R.id.exerciseNameL);
        this.timeInput = (EditText) inflate.findViewById(R.id.timeL);
        this.logButton = (ImageView) inflate.findViewById(R.id.logBtn);
        this.logDeleteButton = (ImageView) inflate.findViewById(R.id.logDeleteBtn);
    }

}
