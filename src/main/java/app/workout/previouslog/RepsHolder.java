package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds set-number and reps cells under a reps-only header. Unlike RepsWeightHolder, it has no
 * weight column.
 */
public class RepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView setNoHeader;
    public TextView repsHeader;
    public TextView setNo;
    public TextView reps;

    public RepsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The header and the cells are found in the same item view. Any absent id leaves its field
        // null.
        header = (LinearLayout) v.findViewById(R.id.onlyRepsHeader);
        setNoHeader = (TextView) v.findViewById(R.id.setNoHeaderL);
        repsHeader = (TextView) v.findViewById(R.id.repsHeaderL);
        setNo = (TextView) v.findViewById(R.id.setNoL);
        reps = (TextView) v.findViewById(R.id.repsL);

    }

}
