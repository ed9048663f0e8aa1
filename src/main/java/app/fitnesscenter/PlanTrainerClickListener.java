/*
 * Does for workout plans what the diet plan card listener does for diet plans: opens the fitness
 * center info screen when the plan is gym-created, otherwise the profile of the trainer who made
 * it.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class PlanTrainerClickListener implements View.OnClickListener {
    public final PlansActivity.WorkoutPlansAdapter holder;

    public PlanTrainerClickListener(PlansActivity.WorkoutPlansAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Gym-created means the flag equals the string "1". The null check comes first, so a
        // missing flag routes to the trainer profile instead of throwing.
        if (holder.workoutPlans.get(position).getIsCreatedByGym() != null && holder.workoutPlans.get(position).getIsCreatedByGym().equals("1")) {
            holder.activity.startActivity(new Intent(holder.context, FCInfoActivity.class));
        } else {
            Intent intent = new Intent(holder.context, TrainerProfileActivity.class);
            // The trainer ID goes under the "TrainerId" key, the same key the diet plan listener
            // uses.
            intent.putExtra("TrainerId", holder.workoutPlans.get(position).getTrainerId());
            holder.context.startActivity(intent);
        }
    }
}
