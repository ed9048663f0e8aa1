/*
 * Looks up the views of one row that has two distances and reps, so that bind code and save
 * handlers can reach them.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for two distances and reps (type 9).
 */
public class DistanceSpeedHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText distanceEdit;
    public EditText secondaryDistanceEdit;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceSpeedHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        distanceEdit = (EditText) itemView.findViewById(R.id.distanceL);
        // The second distance comes from the secDistanceL view. DistanceSpeedLogClickListener
        // sends it in the secondary-distance slot.
        secondaryDistanceEdit = (EditText) itemView.findViewById(R.id.secDistanceL);
        // The reps come from the setsL view. They are checked and sent after both distances.
        repsEdit = (EditText) itemView.findViewById(R.id.setsL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
