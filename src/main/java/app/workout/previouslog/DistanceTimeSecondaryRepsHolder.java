/*
 * Holds the views of a four-column row, a header with four titles above four values. Every view is
 * found once in the constructor so binding code can set text directly on the fields.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceTimeSecondaryRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvSecondaryTimeTitle;
    public TextView tvSetsTitle;
    public TextView tvDistance;
    public TextView tvTime;
    public TextView tvSecondaryTime;
    public TextView tvReps;

    public DistanceTimeSecondaryRepsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.distanceHeaderL);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        // These ids carry distance, time, secTime and set prefixes, the same eight that
        // DistanceTimeSpeedSetsHolder and TimeDistancePaceSetsHolder read. tvSetsTitle titles the
        // set column, whose value view is tvReps.
        tvSecondaryTimeTitle = (TextView) v.findViewById(R.id.secTimeHeaderL);
        tvSetsTitle = (TextView) v.findViewById(R.id.setHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.distanceL);
        tvTime = (TextView) v.findViewById(R.id.timeL);
        tvSecondaryTime = (TextView) v.findViewById(R.id.secTimeL);
        tvReps = (TextView) v.findViewById(R.id.setL);

    }

}
