/*
 * Assigns the tapped diet plan by passing its ID and the owning activity to
 * PlansActivity.assignDietPlan; the view's Integer tag selects the plan from the adapter's list.
 */
package app.fitnesscenter;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

public class PlanDietClickListener implements View.OnClickListener {
    public final PlansActivity.DietPlansAdapter holder;

    public PlanDietClickListener(PlansActivity.DietPlansAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        PlansActivity.assignDietPlan(holder.activity, holder.dietPlans.get(position).getDietPlanId());
    }
}
