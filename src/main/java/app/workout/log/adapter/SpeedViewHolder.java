/*
 * Holds the views of a time-and-speed set row, looked up once by id when the holder is created so
 * binding code can reach them directly. The inflated layout must contain mainContainer, timeL,
 * spinnerTime, logBtn and logDeleteBtn, or the matching field stays null.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class SpeedViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public EditText timeEdit;
    public Spinner speedSpinner;
    public ImageView logButton;
    public ImageView deleteButton;

    public SpeedViewHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        timeEdit = (EditText) itemView.findViewById(R.id.timeL);
        speedSpinner = (Spinner) itemView.findViewById(R.id.spinnerTime);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
