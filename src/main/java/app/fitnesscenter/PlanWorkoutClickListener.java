/*
 * Begins scheduling a workout plan: stores the plan's ID on the activity, then shows a days bottom
 * sheet sized to the plan's days-per-week count.
 */
package app.fitnesscenter;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

import app.days.selector.DaysBottomSheet;

public class PlanWorkoutClickListener implements View.OnClickListener {

    public final PlansActivity.WorkoutPlansAdapter holder;
    public final int position;

    public PlanWorkoutClickListener(PlansActivity.WorkoutPlansAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int newPosition = (int) v.getTag();
        // The plan is picked by the position fixed at construction, not by the view's tag.
        holder.activity.planId = holder.workoutPlans.get(position).getWorkoutPlanId();

        DaysBottomSheet daysSheetDialog = DaysBottomSheet
                .newInstance(Integer.parseInt(holder.workoutPlans.get(position).getWorkoutPlanDaysInAWeek()));
        daysSheetDialog.show(holder.activity.getSupportFragmentManager(), "DAYS_SHEET");

    }
}
