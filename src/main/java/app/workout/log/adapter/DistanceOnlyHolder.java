/*
 * Keeps the views of one distance-only row, found once when the row is created.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for a distance-only set (type 19).
 */
public class DistanceOnlyHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText distanceEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceOnlyHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        // The only input in this row. Its text is what a save handler of this row type would send
        // as the distance.
        distanceEdit = (EditText) itemView.findViewById(R.id.distanceL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        // The delete icon, which the adapter wires to a confirm-then-delete listener.
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
