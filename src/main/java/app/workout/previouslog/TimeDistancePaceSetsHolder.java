/*
 * Holds the views of a four-column row with header titles above values. The constructor looks up
 * each view once so binding code can write text straight to the fields.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeDistancePaceSetsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvPaceTitle;
    public TextView tvSetsTitle;
    public TextView tvDistance;
    public TextView tvTime;
    public TextView tvPace;
    public TextView tvReps;

    public TimeDistancePaceSetsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.distanceHeaderL);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        // Pace takes the secTime ids and the set column's value is stored as tvReps. The eight ids
        // match DistanceTimeSecondaryRepsHolder, so one row tree serves both holders.
        tvPaceTitle = (TextView) v.findViewById(R.id.secTimeHeaderL);
        tvSetsTitle = (TextView) v.findViewById(R.id.setHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.distanceL);
        tvTime = (TextView) v.findViewById(R.id.timeL);
        tvPace = (TextView) v.findViewById(R.id.secTimeL);
        tvReps = (TextView) v.findViewById(R.id.setL);

    }

}
