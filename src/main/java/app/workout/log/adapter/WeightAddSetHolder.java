/*
 * Looks up the seven views of one weight and reps row once per holder, and binding code and
 * WeightLogClickListener then read and fill them through these public fields.
 */
package app.workout.log.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * Row holder for a weight and reps set (type 1): set number, weight with its unit, reps.
 */
public class WeightAddSetHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView setNumber;
    public EditText poundageEdit;
    public Spinner poundageUnitSpinner;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * The selected index of poundageUnitSpinner picks the same entry from two adapter lists when
     * the set is saved, so its items must run in the order of those lists. Each cast must match
     * the layout's view type, and an absent id leaves the field null.
     */
    public WeightAddSetHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        setNumber = (TextView) itemView.findViewById(R.id.setNoL);
        poundageEdit = (EditText) itemView.findViewById(R.id.weightL);
        poundageUnitSpinner = (Spinner) itemView.findViewById(R.id.spinnerWeight);
        repsEdit = (EditText) itemView.findViewById(R.id.repsL);
        logButton = (ImageView) itemView.findViewById(R.id.logBtn);
        deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
    }
}
