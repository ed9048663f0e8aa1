/*
 * Looks up the views of one set row once, so the adapter's bind code and listeners can reach them
 * through these fields.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for a time, a second time and reps (type 10); same layout as DistanceSpeedHolder, the fields by position.
 */
public class DistanceDistanceSpeedHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeEdit;
    public EditText secondaryTimeEdit;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceDistanceSpeedHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        // In this row the view with id distanceL holds the time, so the field name, not the layout
        // id, says what the view holds.
        timeEdit = (EditText) itemView.findViewById(R.id.distanceL);
        // The second time comes from the secDistanceL view of the shared layout.
        secondaryTimeEdit = (EditText) itemView.findViewById(R.id.secDistanceL);
        // The reps are read from the view whose id is setsL.
        repsEdit = (EditText) itemView.findViewById(R.id.setsL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
