/*
 * Binds workout entries to cards in a RecyclerView, with one layout for every row.
 * onCreateViewHolder inflates the card, and WorkoutViewHolder looks up its views once.
 * onBindViewHolder copies the entry's planned text into those views and shows the round header
 * only for header entries that have a non-empty round name. It then attaches a click listener
 * built from this adapter, the entry and the holder.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

/**
 * The exercises of a workout, one card each: round header, name and the plan's sets, reps, weight
 * and time. Tapping a card opens its log (or its details) through ExerciseClickListener. The
 * vertical and horizontal exercise adapters of the exercises screen build on it.
 */
public class WorkoutExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount. The list is held by
     * reference, so changes to it need a notify call before they show.
     */
    public List<WorkoutDO> workouts;
    public Intent intent;
    public String checkInId;
    public boolean canViewDetails, isPersonalized, performanceFlow;
    public List<ExercisesDO.RoundInfo> roundInfoList;

    public WorkoutExerciseAdapter(Context context, List<WorkoutDO> workouts, String checkInId, boolean canViewDetails,
                                  boolean isPersonalized, boolean performanceFlow, List<ExercisesDO.RoundInfo> roundInfoList) {
        this.context = context;
        this.workouts = workouts;
        this.checkInId = checkInId;
        this.canViewDetails = canViewDetails;
        this.isPersonalized = isPersonalized;
        this.performanceFlow = performanceFlow;
        this.roundInfoList = roundInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.workout_exercise_list_item, parent, false);
        return new WorkoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any failure while binding, such as a null entry or a holder of another type, is logged
        // and swallowed. The card then keeps the text of the row it showed before.
        try {
            WorkoutViewHolder holder = (WorkoutViewHolder) viewHolder;
            WorkoutDO workout = workouts.get(position);

            // The first exercise of a round carries the round's name as a header.
            if (workout.isHeader() && workout.getCustomerRoundUnit() != null && !workout.getCustomerRoundUnit().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.roundHeader);
                holder.roundHeader.setText(workout.getCustomerRoundUnit());
            } else {
                // The header is hidden explicitly because holders are recycled, and a header shown
                // for an earlier row would otherwise stay visible.
                AppUtils.hideViews(holder.roundHeader);
            }
            // These values are shown as stored, with no fallback text. TextView.setText treats a
            // null value as empty, so a missing value shows a blank field.
            holder.exerciseName.setText(workout.getCustomerWorkoutExercise());
            holder.setsInput.setText(workout.getCustomerWorkoutExerciseSets());
            holder.repsInput.setText(workout.getCustomerWorkoutExerciseReps());
            holder.weightInput.setText(workout.getCustomerMinWeight());
            holder.timeText.setText(workout.getCustomerWorkoutExerciseTime());

            // The tag is rewritten on every bind, so after recycling it always holds the row the
            // card currently shows.
            holder.container.setTag(position);
            // A new listener replaces the previous one on each bind, so a click always acts on the
            // entry bound last.
            holder.container.setOnClickListener(new ExerciseClickListener(this, workout, holder));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null workouts list throws here, so the adapter needs at least an empty list.
        return workouts.size();
    }

    /**
     * Views are found once per inflated card. Each cast assumes the id belongs to a widget of that
     * type in the layout; otherwise construction throws ClassCastException.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView roundHeader, exerciseName, timeText;
        public EditText setsInput, repsInput, weightInput;
        public ImageView editButton, removeButton, addSetButton;
        public LinearLayout setsLayout;

        public WorkoutViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.mainContainer);
            roundHeader = (TextView) view.findViewById(R.id.roundHeaderL);
            exerciseName = (TextView) view.findViewById(R.id.exerciseNameL);
            setsInput = (EditText) view.findViewById(R.id.setsL);
            repsInput = (EditText) view.findViewById(R.id.repsL);
            weightInput = (EditText) view.findViewById(R.id.weightL);
            timeText = (TextView) view.findViewById(R.id.timeL);
            editButton = (ImageView) view.findViewById(R.id.editBtn);
            removeButton = (ImageView) view.findViewById(R.id.removeBtn);
            addSetButton = (ImageView) view.findViewById(R.id.addSetBtn);
            setsLayout = (LinearLayout) view.findViewById(R.id.setsLayout);
        }
    }
}
