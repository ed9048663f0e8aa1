/*
 * Looks up the views of one row that has a time and a pace, so that
 * DistanceTimePaceInputLogClickListener can read and validate them.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for time and pace (type 17); the fields by position in distance_time_def_type_raw.
 */
public class DistanceTimePaceInputHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeEdit;
    public EditText paceEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceTimePaceInputHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        // The time is read from timeL, the first input of the layout.
        timeEdit = (EditText) itemView.findViewById(R.id.timeL);
        // The pace is read from the view with id distanceL. The save handler sends it in the last
        // slot of saveSet.
        paceEdit = (EditText) itemView.findViewById(R.id.distanceL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
