package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds one row's set-number, weight and reps cells and their header labels. It looks up the same
 * ids as RepsWeightHolder.
 */
public class DistancePaceSetsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView setNoHeader;
    public TextView weightHeader;
    public TextView repsHeader;
    public TextView setNo;
    public TextView weight;
    public TextView reps;

    public DistancePaceSetsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The header and the data cells are found in the same item view, so the inflated layout
        // must contain both.
        header = (LinearLayout) v.findViewById(R.id.weightRepsHeader);
        setNoHeader = (TextView) v.findViewById(R.id.setNoHeaderL);
        weightHeader = (TextView) v.findViewById(R.id.weightHeaderL);
        repsHeader = (TextView) v.findViewById(R.id.repsHeaderL);
        setNo = (TextView) v.findViewById(R.id.setNoL);
        weight = (TextView) v.findViewById(R.id.weightL);
        reps = (TextView) v.findViewById(R.id.repsL);

    }

}
