/*
 * Holds the views of a three-column row for distance, time and speed. The title and value views,
 * plus the outer and header containers, are each resolved once by id in the constructor.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceTimeSpeedHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvSpeedTitle;
    public TextView tvDistance;
    public TextView tvTime;
    public TextView tvSpeed;

    public DistanceTimeSpeedHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvTimeTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        // Like DistanceTimePaceHolder, time is read from the reps ids and the third column from
        // the time ids. Here that third column holds speed.
        tvSpeedTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvTime = (TextView) v.findViewById(R.id.repsL);
        tvSpeed = (TextView) v.findViewById(R.id.timeL);

    }

}
