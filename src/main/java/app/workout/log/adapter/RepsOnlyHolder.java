/*
 * Looks up the five views of one reps-only row once, when the holder is created, so binding a
 * recycled row reuses them instead of searching the layout again.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for a reps-only set (type 3): set number and reps.
 */
public class RepsOnlyHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView setNumber;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Each cast must match the view type in the layout, and an id absent from the layout leaves
     * its field null.
     */
    public RepsOnlyHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        setNumber = (TextView) itemView.findViewById(R.id.setNoL);
        repsEdit = (EditText) itemView.findViewById(R.id.repsL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
