package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds time, distance and calorie cells with one header label each. It is the only holder here
 * that reads calorieHeaderL, calorieL or timeDistanceHeader.
 */
public class TimeDistanceCaloriesHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView timeHeader;
    public TextView distanceHeader;
    public TextView calorieHeader;
    public TextView time;
    public TextView distance;
    public TextView calorie;

    public TimeDistanceCaloriesHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The inflated layout must define timeDistanceHeader. The exerciseHeader id used by the
        // three-column holders is not looked up here.
        header = (LinearLayout) v.findViewById(R.id.timeDistanceHeader);
        timeHeader = (TextView) v.findViewById(R.id.timeHeaderL);
        distanceHeader = (TextView) v.findViewById(R.id.distanceHeaderL);
        calorieHeader = (TextView) v.findViewById(R.id.calorieHeaderL);
        time = (TextView) v.findViewById(R.id.timeL);
        distance = (TextView) v.findViewById(R.id.distanceL);
        calorie = (TextView) v.findViewById(R.id.calorieL);

    }

}
