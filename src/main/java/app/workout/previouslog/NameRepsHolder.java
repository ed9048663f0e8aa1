/*
 * Holds the views of a two-column row: titles in a header line and a name and reps value below.
 * Each view is looked up once in the constructor.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class NameRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvNameTitle;
    public TextView tvRepsTitle;
    public TextView tvName;
    public TextView tvReps;

    public NameRepsHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseNameRepsHeader);
        // These four ids and exerciseNameRepsHeader are the ones the distance-with-pace,
        // distance-with-speed and distance-with-time holders also read, each with its own meaning.
        tvNameTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        tvRepsTitle = (TextView) v.findViewById(R.id.nameRepsHeaderL);
        tvName = (TextView) v.findViewById(R.id.nameL);
        tvReps = (TextView) v.findViewById(R.id.repsL);

    }

}
