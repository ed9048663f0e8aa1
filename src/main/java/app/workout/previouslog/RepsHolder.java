/*
 * Holds the views of a two-column row that pairs a set number with a rep count. Header titles and
 * values are each found once by id in the constructor.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class RepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvSetTitle;
    public TextView tvRepsTitle;
    public TextView tvSetIndex;
    public TextView tvReps;

    public RepsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // onlyRepsHeader is used by this holder only; the set and reps ids inside it are the same
        // as in RepsWeightHolder.
        header = (LinearLayout) v.findViewById(R.id.onlyRepsHeader);
        tvSetTitle = (TextView) v.findViewById(R.id.setNoHeaderL);
        tvRepsTitle = (TextView) v.findViewById(R.id.repsHeaderL);
        tvSetIndex = (TextView) v.findViewById(R.id.setNoL);
        tvReps = (TextView) v.findViewById(R.id.repsL);

    }

}
