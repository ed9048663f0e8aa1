/*
 * Looks up the views of one row that has time, pace and sets, found once when the row is created.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for time, pace and sets (type 13); same layout as DistanceTimePaceHolder, the fields by position.
 */
public class DistanceTimePaceSetHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeEdit;
    public EditText paceEdit;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceTimePaceSetHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        // The time is read from the view with id distanceL, the first input of the shared layout.
        timeEdit = (EditText) itemView.findViewById(R.id.distanceL);
        // The pace is read from timeL, the second input. Anyone changing the layout must keep this
        // position-based mapping.
        paceEdit = (EditText) itemView.findViewById(R.id.timeL);
        repsEdit = (EditText) itemView.findViewById(R.id.setsL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
