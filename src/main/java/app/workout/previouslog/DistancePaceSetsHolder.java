/*
 * Holds the views of a three-column row, with a header of titles above a line of values. The
 * constructor binds each field once against the row view it is given.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistancePaceSetsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvPaceTitle;
    public TextView tvSetTitle;
    public TextView tvDistance;
    public TextView tvPace;
    public TextView tvReps;

    public DistancePaceSetsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.weightRepsHeader);
        // The ids are those of the set, weight and reps row that RepsWeightHolder also reads.
        // Distance sits in the set-number slot, pace in the weight slot and reps in the reps slot.
        tvDistanceTitle = (TextView) v.findViewById(R.id.setNoHeaderL);
        tvPaceTitle = (TextView) v.findViewById(R.id.weightHeaderL);
        tvSetTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.setNoL);
        tvPace = (TextView) v.findViewById(R.id.weightL);
        tvReps = (TextView) v.findViewById(R.id.repsL);

    }

}
