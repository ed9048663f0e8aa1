/*
 * Holds the views of a three-column row showing time, distance and calories, each with a header
 * title. Every view is found once in the constructor, and here each field name matches the id it
 * is read from.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeDistanceCaloriesHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvTimeTitle;
    public TextView tvDistanceTitle;
    public TextView tvCaloriesTitle;
    public TextView tvTime;
    public TextView tvDistance;
    public TextView tvCalories;

    public TimeDistanceCaloriesHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // Only this holder reads timeDistanceHeader and the calorie ids. The time and distance
        // value ids are shared with other holders.
        header = (LinearLayout) v.findViewById(R.id.timeDistanceHeader);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvDistanceTitle = (TextView) v.findViewById(R.id.distanceHeaderL);
        tvCaloriesTitle = (TextView) v.findViewById(R.id.calorieHeaderL);
        tvTime = (TextView) v.findViewById(R.id.timeL);
        tvDistance = (TextView) v.findViewById(R.id.distanceL);
        tvCalories = (TextView) v.findViewById(R.id.calorieL);

    }

}
