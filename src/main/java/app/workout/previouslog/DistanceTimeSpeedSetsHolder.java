/*
 * Holds the views of a four-column row with titles above values. The constructor resolves each
 * view once from the given row view, so the adapter only writes text for each position.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceTimeSpeedSetsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvSecondaryDistanceTitle;
    public TextView tvSetsTitle;
    public TextView tvDistance;
    public TextView tvTime;
    public TextView tvSecondaryDistance;
    public TextView tvReps;

    public DistanceTimeSpeedSetsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.distanceHeaderL);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        // Secondary distance is read from the secTime ids, the slot that
        // DistanceTimeSecondaryRepsHolder uses for secondary time. The set column's value is
        // stored as tvReps.
        tvSecondaryDistanceTitle = (TextView) v.findViewById(R.id.secTimeHeaderL);
        tvSetsTitle = (TextView) v.findViewById(R.id.setHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.distanceL);
        tvTime = (TextView) v.findViewById(R.id.timeL);
        tvSecondaryDistance = (TextView) v.findViewById(R.id.secTimeL);
        tvReps = (TextView) v.findViewById(R.id.setL);

    }

}
