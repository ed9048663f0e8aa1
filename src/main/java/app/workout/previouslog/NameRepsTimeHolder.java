package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Binds name, reps and time cells with one header label each. It shares every id with
 * DistanceSpeedSetsHolder.
 */
public class NameRepsTimeHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView nameHeader;
    public TextView repsHeader;
    public TextView timeHeader;
    public TextView name;
    public TextView reps;
    public TextView time;

    public NameRepsTimeHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // The header and the data cells come from one item view, so the inflated layout must
        // contain both exerciseHeader and the cell ids.
        header = (LinearLayout) v.findViewById(R.id.exerciseHeader);
        nameHeader = (TextView) v.findViewById(R.id.nameHeaderL);
        repsHeader = (TextView) v.findViewById(R.id.repsHeaderL);
        timeHeader = (TextView) v.findViewById(R.id.timeHeaderL);
        name = (TextView) v.findViewById(R.id.nameL);
        reps = (TextView) v.findViewById(R.id.repsL);
        time = (TextView) v.findViewById(R.id.timeL);

    }

}
