package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds four cells (distance, time, secTime and set) and a header label for each. It shares every
 * id with TimeDistancePaceSetsHolder.
 */
public class DistanceTimeSecondaryRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView distanceHeader;
    public TextView timeHeader;
    public TextView secTimeHeader;
    public TextView setHeader;
    public TextView distance;
    public TextView time;
    public TextView secTime;
    public TextView set;

    public DistanceTimeSecondaryRepsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The header and the data cells are found in one item view. If the layout lacks secTime or
        // set ids, those fields are null.
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        distanceHeader = (TextView) v.findViewById(R.id.distanceHeaderL);
        timeHeader = (TextView) v.findViewById(R.id.timeHeaderL);
        secTimeHeader = (TextView) v.findViewById(R.id.secTimeHeaderL);
        setHeader = (TextView) v.findViewById(R.id.setHeaderL);
        distance = (TextView) v.findViewById(R.id.distanceL);
        time = (TextView) v.findViewById(R.id.timeL);
        secTime = (TextView) v.findViewById(R.id.secTimeL);
        set = (TextView) v.findViewById(R.id.setL);

    }

}
