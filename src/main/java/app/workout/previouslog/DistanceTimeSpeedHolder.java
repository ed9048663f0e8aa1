package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds name, reps and time cells with one header label each. Its ids match those in
 * DistanceTimePaceHolder.
 */
public class DistanceTimeSpeedHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView nameHeader;
    public TextView repsHeader;
    public TextView timeHeader;
    public TextView name;
    public TextView reps;
    public TextView time;

    public DistanceTimeSpeedHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The header and the cells come from one item view. A wrongly typed view behind an id
        // makes its cast throw ClassCastException.
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        nameHeader = (TextView) v.findViewById(R.id.nameHeaderL);
        repsHeader = (TextView) v.findViewById(R.id.repsHeaderL);
        timeHeader = (TextView) v.findViewById(R.id.timeHeaderL);
        name = (TextView) v.findViewById(R.id.nameL);
        reps = (TextView) v.findViewById(R.id.repsL);
        time = (TextView) v.findViewById(R.id.timeL);

    }

}
