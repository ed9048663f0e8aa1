/*
 * Holds the title and value views of a two-column row showing distance and speed, all resolved
 * once in the constructor from the given row view.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceSpeedHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvSpeedTitle;
    public TextView tvDistance;
    public TextView tvSpeed;

    public DistanceSpeedHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseNameRepsHeader);
        // Distance is looked up under the name ids and speed under the reps ids, matching
        // NameRepsHolder. A row without these ids leaves the fields null, because a cast of null
        // does not throw.
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvSpeedTitle = (TextView) v.findViewById(R.id.nameRepsHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvSpeed = (TextView) v.findViewById(R.id.repsL);

    }

}
