/*
 * Holds the views of a three-column row showing a name, reps and a time, with a title above each.
 * All views are resolved once by id when the holder is created.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class NameRepsTimeHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvNameTitle;
    public TextView tvRepsTitle;
    public TextView tvTimeTitle;
    public TextView tvName;
    public TextView tvReps;
    public TextView tvTime;

    public NameRepsTimeHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // exerciseHeader and the name, reps and time ids are shared with DistanceTimePaceHolder
        // and DistanceTimeSpeedHolder. The same view tree therefore works for all three holders.
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvNameTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvRepsTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvName = (TextView) v.findViewById(R.id.nameL);
        tvReps = (TextView) v.findViewById(R.id.repsL);
        tvTime = (TextView) v.findViewById(R.id.timeL);

    }

}
