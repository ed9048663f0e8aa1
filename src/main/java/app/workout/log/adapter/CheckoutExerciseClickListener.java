/*
 * Opens ExercisesActivity for the tapped check-out exercise. It passes the exercise's check-in id,
 * category type and body part id as extras, along with performanceFlow set to true. The row's item
 * is found through the container's position tag.
 */
package app.workout.log.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class CheckoutExerciseClickListener implements View.OnClickListener {
    public final CheckoutExerciseAdapter owner;

    public CheckoutExerciseClickListener(CheckoutExerciseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        CheckoutExerciseDO item = this.owner.checkoutExercises.get(position);

        owner.intent = new Intent(owner.context, ExercisesActivity.class);
        owner.intent.putExtra("checkInID", item.getCheckInId());
        owner.intent.putExtra("categoryType", item.getCategoryType());
        owner.intent.putExtra("ids", item.getBodyPartId());
        owner.intent.putExtra("performanceFlow", true);
        owner.context.startActivity(owner.intent);
    }
}
