/*
 * Click listener for a row of the workout days list: it finds the tapped day by the view's tag,
 * then either shows a lock alert or opens the exercises screen with plan and check-in data from
 * the adapter and its activity.
 */
package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.model.workout.WODaysDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkoutDayClickListener implements View.OnClickListener {
    public final WODaysDO.DaysObject day;
    public final WorkoutDaysActivity.WorkoutDaysAdapter holder;

    public WorkoutDayClickListener(WorkoutDaysActivity.WorkoutDaysAdapter holder, WODaysDO.DaysObject day) {

        this.holder = holder;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer row position set by the adapter; the lock check and the title
        // use the day that holder.workoutDays holds at that index.
        int position = (Integer) v.getTag();
        WODaysDO.DaysObject dayObject = holder.workoutDays.get(position);

        // The lock applies only when the BLOCK_OTHER_DAY_EXERCISE string resource is "1". The
        // current weekday name in the default locale, such as "Wednesday", must then equal the
        // row's day ignoring case, so a "Friday" row stays locked on Wednesday.
        if (holder.context.getResources().getString(R.string.BLOCK_OTHER_DAY_EXERCISE).equalsIgnoreCase("1") &&
                !new SimpleDateFormat("EEEE").format(new Date()).equalsIgnoreCase(dayObject.getDayOfWeek())) {

            AppUtils.showAlert(holder.context, "This workout is locked. It will unlock itself on " + day.getDayOfWeek() + ".", "Alert");

        } else {

            Intent intent = new Intent(holder.context, ExercisesActivity.class);
            intent.putExtra("title", dayObject.getCustomerWorkoutNames());
            intent.putExtra("dayValue", dayObject.getDayOfWeekValue());
            intent.putExtra("isPersonalized", true);
            intent.putExtra("categoryId", holder.activity.categoryId);
            intent.putExtra("checkInID", holder.activity.checkInId);
            intent.putExtra("makeSilentCall", holder.activity.silentCallRequested);
            intent.putExtra("dayId", day.getDaysCount());
            intent.putExtra("planId", holder.planId);
            holder.context.startActivity(intent);

        }
    }
}
