/*
 * Holds the views of a row that logs reps together with time: the container, exercise name, time
 * and reps inputs, and the log and delete buttons. Each view is found by id once, at construction.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimedSetLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout container; public TextView exerciseName; public EditText repsInput;
    public EditText timeInput; public ImageView logButton; public ImageView logDeleteButton;

    public TimedSetLogHolder(View view) {
        super(view);
        // Each lookup returns null if the inflated layout lacks that id, and the field is then
        // left null.
        this.container = (LinearLayout) view.findViewById(R.id.mainContainer);
        this.exerciseName = (TextView) view.findViewById(R.id.exerciseNameL);
        this.timeInput   = (EditText)  view.findViewById(R.id.timeL);
        this.repsInput   = (EditText)  view.findViewById(R.id.repsL);
        this.logButton   = (ImageView) view.findViewById(R.id.logBtn);
        this.logDeleteButton  = (ImageView) view.findViewById(R.id.logDeleteBtn);
    }

}
