/*
 * Holds the views of a three-column row whose header titles sit above matching values. The
 * constructor stores each view once, so the adapter can write text into them for each position.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceSpeedSetsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvSecondaryDistanceTitle;
    public TextView tvSetsTitle;
    public TextView tvDistance;
    public TextView tvSecondaryDistance;
    public TextView tvReps;

    public DistanceSpeedSetsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        // Distance takes the name column, secondary distance takes the reps column and the sets
        // value takes the time column. So tvSetsTitle labels the column whose value view is
        // tvReps.
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvSecondaryDistanceTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvSetsTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvSecondaryDistance = (TextView) v.findViewById(R.id.repsL);
        tvReps = (TextView) v.findViewById(R.id.timeL);

    }

}
