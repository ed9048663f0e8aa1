/*
 * Holds the views of a three-column row showing set number, weight and reps, with a title above
 * each. The constructor resolves every view once from the row view it receives.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class RepsWeightHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvSetTitle;
    public TextView tvWeightTitle;
    public TextView tvRepsTitle;
    public TextView tvSetIndex;
    public TextView tvWeight;
    public TextView tvReps;

    public RepsWeightHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // weightRepsHeader and these six ids are also read by DistancePaceSetsHolder. That holder
        // fills the set, weight and reps slots with distance, pace and reps instead.
        header = (LinearLayout) v.findViewById(R.id.weightRepsHeader);
        tvSetTitle = (TextView) v.findViewById(R.id.setNoHeaderL);
        tvWeightTitle = (TextView) v.findViewById(R.id.weightHeaderL);
        tvRepsTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvSetIndex = (TextView) v.findViewById(R.id.setNoL);
        tvWeight = (TextView) v.findViewById(R.id.weightL);
        tvReps = (TextView) v.findViewById(R.id.repsL);

    }

}
