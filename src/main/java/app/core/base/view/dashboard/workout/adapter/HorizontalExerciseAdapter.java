/*
 * Extends the shared exercise-card adapter so that each bound card shows an inline editor for the
 * workout's current set logs instead of edit and remove buttons. onBindViewHolder lets the base
 * class bind the card first. It then rebuilds the sets container with one inflated row per set
 * log, and fills each row's unit spinner from the workout's poundage units. Saving and deleting
 * change nothing here: both go to the SetLogCallback with the adapter position and the set index,
 * so the caller can update the data and rebind. Adding a set is handled by AddSetClickListener.
 */
package app.core.base.view.dashboard.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.workout.log.adapter.AddSetClickListener;
import app.workout.log.adapter.WorkoutExerciseAdapter;

/**
 * The exercise list of guided workouts while checked in: each card lists its sets with weight, unit
 * and reps, to be saved or deleted in place through the SetLogCallback, plus an add-set button.
 */
public class HorizontalExerciseAdapter extends WorkoutExerciseAdapter {

    /**
     * Implemented by the hosting screen. Only onSaveSet and onDeleteSet are called from this
     * adapter.
     */
    public interface SetLogCallback {
        void onDeleteSet(Context context, String customerWorkoutExerciseRoundRecordId, int workoutIndex, int setIndex);

        void onSaveSet(Context context, String poundageValues, String poundageUnit, String repsValues,
                       String customerWorkoutExerciseRoundId, String customerWorkoutExerciseId,
                       String customerWorkoutRoundId, int workoutIndex, int currentSetRecordIndex);

        void onDietLogs(Context context, String exerciseId, DietList exerciseDietLogList);

        void onExerciseClick(Context context, String customerWorkoutId, String customerWorkoutExerciseId,
                             String customerWorkoutExerciseRoundMainId, String customerSupersetMasterId,
                             String workoutPerformedDate, String superSetFlow, String lockedFlow, String categoryId,
                             String units, String exerciseName, String exerciseWorkoutSetId, boolean isClockWiseFlow,
                             int currentIndex, int selectedIndex);
    }

    /**
     * Row click handlers call this without a null check, so it must be non-null whenever a row can
     * be tapped.
     */
    public SetLogCallback callback;

    public HorizontalExerciseAdapter(Context context, List<WorkoutDO> workouts, String checkInId, boolean canViewDetails,
                                     boolean isPersonalized, boolean performanceFlow, List<ExercisesDO.RoundInfo> roundInfoList,
                                     SetLogCallback callback) {
        super(context, workouts, checkInId, canViewDetails, isPersonalized, performanceFlow, roundInfoList);
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // The cast assumes the base adapter creates a WorkoutViewHolder for every position.
        WorkoutViewHolder holder = (WorkoutViewHolder) viewHolder;
        final WorkoutDO workout = workouts.get(position);
        // This runs after super, so these visibility choices override whatever the base bind left
        // on the card.
        AppUtils.hideViews(holder.editButton, holder.removeButton);
        AppUtils.showViews(holder.addSetButton, holder.setsLayout);
        holder.addSetButton.setOnClickListener(new AddSetClickListener(this, workout, position));

        final List<String> unitNames = new ArrayList<>();
        for (int i = 0; i < workout.getPoundageUnits().size(); i++) {
            unitNames.add(workout.getPoundageUnits().get(i).getUnitName());
        }

        // A recycled holder still holds the rows of the workout it showed before. Clearing it
        // first keeps rows from piling up across binds.
        holder.setsLayout.removeAllViews();
        for (int setIndex = 0; setIndex < workout.getCurrentRecordLogs().size(); setIndex++) {
            // The click handlers capture this copy, so each row reports its own index: the third
            // row sends 2.
            final int currentSet = setIndex;
            final SetLogDO setLog = workout.getCurrentRecordLogs().get(setIndex);
            View row = LayoutInflater.from(context).inflate(R.layout.exercise_inline_set_item, holder.setsLayout, false);
            TextView setNumber = (TextView) row.findViewById(R.id.setNoL);
            final EditText weightInput = (EditText) row.findViewById(R.id.weightL);
            final Spinner unitSpinner = (Spinner) row.findViewById(R.id.spinnerWeight);
            final EditText repsInput = (EditText) row.findViewById(R.id.repsL);
            ImageView logButton = (ImageView) row.findViewById(R.id.logBtn);
            ImageView deleteButton = (ImageView) row.findViewById(R.id.logDeleteBtn);

            setNumber.setText(String.valueOf(setIndex + 1));
            weightInput.setText(setLog.getPoundage());
            repsInput.setText(setLog.getReps());
            unitSpinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, unitNames));
            // A null or unlisted unit leaves the spinner on its first entry. With units kg and lb
            // and a stored lb, indexOf gives 1, so lb is selected.
            if (setLog.getPoundageUnit() != null && unitNames.contains(setLog.getPoundageUnit())) {
                unitSpinner.setSelection(unitNames.indexOf(setLog.getPoundageUnit()));
            }
            // Only a saved set can be deleted.
            if (setLog.getRecordId() != null && !setLog.getRecordId().equalsIgnoreCase("")) {
                AppUtils.showViews(deleteButton);
            } else {
                AppUtils.hideViews(deleteButton);
            }

            logButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String reps = repsInput.getText().toString().trim();
                    // Reps are trimmed first, so blank input, spaces only and exactly 0 all show a
                    // toast and save nothing. The weight is passed on without a check.
                    if (reps.equalsIgnoreCase("") || reps.equalsIgnoreCase("0")) {
                        Toast.makeText(context, "Enter valid reps", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An empty unit list has no selected item, so an empty unit string is sent
                    // instead of calling toString on null.
                    String unit = unitSpinner.getSelectedItem() == null ? "" : unitSpinner.getSelectedItem().toString();
                    // position and currentSet are the values captured when the row was bound. They
                    // tell the caller which card and which row were tapped.
                    callback.onSaveSet(context, weightInput.getText().toString().trim(), unit, reps,
                            setLog.getSetId(), workout.getCustomerWorkoutExerciseId(), workout.getCustomerWorkoutId(),
                            position, currentSet);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is reachable only when the row was bound with a non-empty record id,
                    // because the delete button is hidden otherwise.
                    callback.onDeleteSet(context, setLog.getRecordId(), position, currentSet);
                }
            });
            holder.setsLayout.addView(row);
        }
    }
}
