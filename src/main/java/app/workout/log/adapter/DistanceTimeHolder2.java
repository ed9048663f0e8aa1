/*
 * Looks up the views of one row that has a distance and a time, found once when the row is
 * created.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for distance and time (type 15); the distance is the first input (id timeL), as in TimeDistanceViewHolder.
 */
public class DistanceTimeHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText distanceEdit;
    public EditText timeEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceTimeHolder2(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        // The ids are swapped compared with the other holders: the distance is read from timeL and
        // the time from distanceL. Code that uses this row must go by the field names.
        distanceEdit = (EditText) itemView.findViewById(R.id.timeL);
        timeEdit = (EditText) itemView.findViewById(R.id.distanceL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        // The delete icon, which the adapter wires to a delete listener.
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
