/*
 * Sends a tap on a diet plan card to whoever made the plan: gym-created plans open the fitness
 * center info screen, and all others open the trainer's profile with the trainer ID as an extra.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class PlanCardClickListener implements View.OnClickListener {
    public final PlansActivity.DietPlansAdapter holder;

    public PlanCardClickListener(PlansActivity.DietPlansAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Only the exact string "1" counts as gym-created. A null flag is checked first, so null
        // and any other value take the trainer profile path.
        if (holder.dietPlans.get(position).getIsCreatedByGym() != null && holder.dietPlans.get(position).getIsCreatedByGym().equals("1")) {
            holder.activity.startActivity(new Intent(holder.context, FCInfoActivity.class));
        } else {
            Intent intent = new Intent(holder.context, TrainerProfileActivity.class);
            intent.putExtra("TrainerId", holder.dietPlans.get(position).getTrainerId());
            holder.context.startActivity(intent);
        }
    }
}
