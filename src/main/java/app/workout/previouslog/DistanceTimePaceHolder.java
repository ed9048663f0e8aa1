/*
 * Holds the views of a three-column row showing distance, time and pace, each with a title in the
 * header. All six text views and both containers are looked up once when the holder is built.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceTimePaceHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvPaceTitle;
    public TextView tvDistance;
    public TextView tvTime;
    public TextView tvPace;

    public DistanceTimePaceHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        // The ids match NameRepsTimeHolder, with the columns shifted: time lands in the reps slot
        // and pace lands in the time slot.
        tvTimeTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvPaceTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvTime = (TextView) v.findViewById(R.id.repsL);
        tvPace = (TextView) v.findViewById(R.id.timeL);

    }

}
