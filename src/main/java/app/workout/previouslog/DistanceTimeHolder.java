/*
 * Holds the two title views and two value views of a distance and time row. Each is found once by
 * id in the constructor and kept for later binding.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceTimeHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvTimeTitle;
    public TextView tvDistance;
    public TextView tvTime;

    public DistanceTimeHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseNameRepsHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        // Time is read from nameRepsHeaderL and repsL rather than from a time id. The row must
        // therefore contain the name and reps layout ids that NameRepsHolder also uses.
        tvTimeTitle = (TextView) v.findViewById(R.id.nameRepsHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.nameL);
        tvTime = (TextView) v.findViewById(R.id.repsL);

    }

}
