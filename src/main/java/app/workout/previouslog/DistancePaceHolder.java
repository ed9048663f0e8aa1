/*
 * Holds the views of a two-column row: a header with two titles above a line with two values. The
 * constructor resolves every view once, so binding code only sets text on the stored fields.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistancePaceHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvPaceTitle;
    public TextView tvDistance;
    public TextView tvPace;

    public DistancePaceHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseNameRepsHeader);
        // Distance uses the name column ids and pace uses the reps column ids, the same four ids
        // that NameRepsHolder looks up.
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvPaceTitle = (TextView) v.findViewById(R.id.nameRepsHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvPace = (TextView) v.findViewById(R.id.repsL);

    }

}
