/*
 * Extends the shared exercise-card adapter for a list without inline set editing: after the base
 * bind, each card's add-set button and sets area are hidden. Edit and remove buttons appear only
 * when isPersonalized is true and performanceFlow is false. Their clicks pass the bound adapter
 * position to the Listener, which makes the actual change.
 */
package app.core.base.view.dashboard.workout.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;

import java.util.List;

import app.util.AppUtils;
import app.workout.log.adapter.WorkoutExerciseAdapter;

/**
 * The vertical exercise list of the exercises screen. On my own plan (personalised, outside the
 * performance flow) each card also offers edit and remove, reported to the Listener.
 */
public class VerticalExerciseAdapter extends WorkoutExerciseAdapter {

    public interface Listener {
        void onEditExercise(int position);

        void onRemoveExercise(int position);
    }

    /**
     * The click handlers call this without a null check, so it must be set whenever edit and
     * remove can be shown.
     */
    public Listener listener;

    public VerticalExerciseAdapter(Context context, List<WorkoutDO> workouts, String checkInId, boolean canViewDetails,
                                   boolean isPersonalized, boolean performanceFlow, List<ExercisesDO.RoundInfo> roundInfoList,
                                   Listener listener) {
        super(context, workouts, checkInId, canViewDetails, isPersonalized, performanceFlow, roundInfoList);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        WorkoutViewHolder holder = (WorkoutViewHolder) viewHolder;
        // This runs after super, so the set editor stays hidden on this list whatever the shared
        // bind did.
        AppUtils.hideViews(holder.addSetButton, holder.setsLayout);
        if (isPersonalized && !performanceFlow) {
            AppUtils.showViews(holder.editButton, holder.removeButton);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditExercise(position);
                }
            });
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemoveExercise(position);
                }
            });
        } else {
            // The buttons are hidden explicitly on every bind, because a holder can be reused from
            // an earlier bind.
            AppUtils.hideViews(holder.editButton, holder.removeButton);
        }
    }
}
