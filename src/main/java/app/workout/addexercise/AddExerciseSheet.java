/*
 * Shows a bottom sheet for editing one exercise's sets, reps range and weight range with a weight
 * unit, and hands the edited exercise back to its host. newInstance packs the exercise, the
 * weight-unit list as a Gson JSON string, and a list position into the arguments. onViewCreated
 * unpacks them, fills the unit spinner and inputs, and attaches AddExerciseSubmitListener. That
 * listener validates the inputs, writes them into the exercise field and calls the listener with
 * the stored position.
 */
package app.workout.addexercise;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.google.gson.Gson;
import com.hnw.dancity.R;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.AppUtils;
import app.util.Logger;

public class AddExerciseSheet extends BottomSheetDialogFragment {
    /**
     * Parallel lists filled in onViewCreated: the unit name shown in the spinner at index i maps
     * to the unit value at the same index, which the submit listener stores on the exercise.
     */
    public ArrayList<String> unitValues = new ArrayList<>();
    public ArrayList<String> unitNames = new ArrayList<>();
    public LinearLayout container;
    public TextView headerLabel, nameLabel, optionalLabel;
    public Button submitButton;
    public EditText maxWeightInput, maxRepsInput, minWeightInput, minRepsInput, setsInput;
    public Spinner weightUnitSpinner;
    public ArrayAdapter<String> unitAdapter;
    public LinearLayout repsLayout;
    /**
     * Position passed through newInstance and returned unchanged in onExerciseAdded, so the host
     * can tell which item was edited.
     */
    public int position = 0;
    /**
     * Read from the arguments; the submit listener writes accepted input into this object before
     * passing it to the listener.
     */
    public AddExercisePlainDO exercise;
    public WeightTimeRoundListDO weightTimeRounds;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the sheet is attached.
     */
    public OnExerciseAddedListener listener;

    public static AddExerciseSheet newInstance(AddExercisePlainDO exercise, WeightTimeRoundListDO weightUnits, int position) {
        AddExerciseSheet addFragment = new AddExerciseSheet();
        Bundle itemBundle = new Bundle();
        itemBundle.putSerializable("item_count", exercise);
        // The unit list travels as a JSON string and is parsed back into WeightTimeRoundListDO in
        // onViewCreated.
        itemBundle.putString("unit", new Gson().toJson(weightUnits));
        itemBundle.putInt("Pos", position);
        addFragment.setArguments(itemBundle);
        return addFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence as callback target, and only a sheet shown directly
        // from an activity falls back to the context. Whichever is chosen must implement
        // OnExerciseAddedListener, or the cast throws ClassCastException.
        Fragment lifecycle = this.getParentFragment();
        if (lifecycle != null) {
            listener = (AddExerciseSheet.OnExerciseAddedListener) lifecycle;
        } else {
            listener = (AddExerciseSheet.OnExerciseAddedListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_exercise_sheet, container, false);
        optionalLabel = view.findViewById(R.id.txtOptionalL);
        nameLabel = view.findViewById(R.id.txtName);
        headerLabel = view.findViewById(R.id.sheetHeaderL);
        this.container = view.findViewById(sdk.chat.ui.R.id.container);
        submitButton = view.findViewById(R.id.btnSubmit);
        weightUnitSpinner = view.findViewById(R.id.spinnerWeight);
        maxWeightInput = view.findViewById(R.id.etMaxWeight);
        minWeightInput = view.findViewById(R.id.etMinWeight);
        repsLayout = view.findViewById(R.id.linearReps);
        maxRepsInput = view.findViewById(R.id.etMaxReps);
        minRepsInput = view.findViewById(R.id.etMinReps);
        setsInput = view.findViewById(R.id.etSets);
        AppUtils.applyBoldTypeface(getContext(), headerLabel);
        AppUtils.applyRegularTypeface(getContext(), nameLabel);
        AppUtils.applySemiboldTypeface(getContext(), optionalLabel, submitButton);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Any exception in these steps, such as missing arguments, is logged and the remaining
        // steps are skipped, including attaching the submit listener.
        try {
            //get arguments
            String getUnits = getArguments().getString("unit");
            weightTimeRounds = new Gson().fromJson(getUnits, WeightTimeRoundListDO.class);
            position = getArguments().getInt("Pos");
            // Each weight unit adds its name and its value at the same index, keeping the two
            // lists aligned.
            for (int i = 0; i < weightTimeRounds.getWeightUnit().size(); i++) {
                unitNames.add(weightTimeRounds.getWeightUnit().get(i).getUnitName());
                unitValues.add(weightTimeRounds.getWeightUnit().get(i).getUnitValue());
            }
            unitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitNames);
            weightUnitSpinner.setAdapter(unitAdapter);
            // The first unit is always preselected; the exercise's stored weight unit does not
            // choose the spinner entry.
            weightUnitSpinner.setSelection(0);

            //set layout
            exercise = (AddExercisePlainDO) getArguments().getSerializable("item_count");
            nameLabel.setText(exercise.getName());
            // An empty sets value shows a default of 3; any other stored value is shown as is.
            setsInput.setText(exercise.getSets().equals("") ? "3" : exercise.getSets());
            minRepsInput.setText(exercise.getMinReps());
            maxRepsInput.setText(exercise.getMaxReps());
            minWeightInput.setText(exercise.getMinWeight());
            maxWeightInput.setText(exercise.getMaxWeight());

            submitButton.setOnClickListener(new AddExerciseSubmitListener(this));
        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public interface OnExerciseAddedListener {
        void onExerciseAdded(AddExercisePlainDO exercise, int position);
    }
}
