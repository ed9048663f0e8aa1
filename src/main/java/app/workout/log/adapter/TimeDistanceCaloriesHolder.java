/*
 * Holds the views of a row that logs time, distance and calories, together with its container and
 * its log and delete buttons. All views are looked up by id once, when the holder is created, so
 * binding code can use the fields directly.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeDistanceCaloriesHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText timeInput;
    public EditText distanceInput;
    public EditText caloriesInput;
    public ImageView logButton;
    public ImageView logDeleteButton;

    public TimeDistanceCaloriesHolder(View view) {
        super(view);
        // An id that is absent from the inflated layout leaves its field null.
        this.container     = (LinearLayout) view.findViewById(R.id.mainContainer);
        this.timeInput     = (EditText)     view.findViewById(R.id.timeL);
        this.distanceInput = (EditText)     view.findViewById(R.id.distanceL);
        this.caloriesInput = (EditText)     view.findViewById(R.id.caloriesL);
        this.logButton     = (ImageView)    view.findViewById(R.id.logBtn);
        this.logDeleteButton    = (ImageView)    view.findViewById(R.id.logDeleteBtn);
    }
}
