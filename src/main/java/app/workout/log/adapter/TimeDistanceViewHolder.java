/*
 * Holds the views of a set row with time and distance inputs, found by id at construction. It
 * shares the mainContainer, timeL, logBtn and logDeleteBtn ids with SpeedViewHolder and adds
 * distanceL; a layout lacking one of these leaves that field null.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeDistanceViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public EditText timeEdit;
    public EditText distanceEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public TimeDistanceViewHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        timeEdit = (EditText) itemView.findViewById(R.id.timeL);
        distanceEdit = (EditText) itemView.findViewById(R.id.distanceL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
