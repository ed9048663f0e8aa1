/*
 * Holds the views of a reps set row: the row container, exercise name, reps input, and the log and
 * delete buttons. Each view is looked up by id once, when the holder is built, so binding code can
 * use the fields directly.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class RepsLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout container; public TextView exerciseName; public EditText repsInput;
    public ImageView logButton; public ImageView logDeleteButton;

    public RepsLogHolder(View view) {
        super(view);
        // Every id must exist in the inflated layout, because a missing one leaves its field null.
        this.container = (LinearLayout) view.findViewById(R.id.mainContainer);
        this.exerciseName = (TextView) view.findViewById(R.id.exerciseNameL);
        this.repsInput = (EditText) view.findViewById(R.id.repsL);
        this.logButton = (ImageView) view.findViewById(R.id.logBtn);
        this.logDeleteButton = (ImageView) view.findViewById(R.id.logDeleteBtn);
    }

}
