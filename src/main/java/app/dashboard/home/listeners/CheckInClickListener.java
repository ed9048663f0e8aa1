/*
 * Opens a workout screen for a tapped check-in row. The clicked view's tag gives the row position
 * in the adapter's checkIns list. The check-in's title and type pick one of three screens, and
 * each screen gets the check-in id. Every intent started here carries performanceFlow set to true.
 */
package app.dashboard.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;

public class CheckInClickListener implements View.OnClickListener {
    /**
     * Supplies the checkIns list, the context the intents are built with and the activity that
     * starts them.
     */
    public final TotalCheckInsActivity.CheckInsAdapter adapter;

    public CheckInClickListener(TotalCheckInsActivity.CheckInsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer holding the row position; the unboxing cast throws otherwise.
        int pos = (Integer) v.getTag();

            // A row whose checked-in id is null or empty is ignored and starts nothing.
            if (adapter.checkIns.get(pos).getCheckedInId() != null && !adapter.checkIns.get(pos).getCheckedInId().equals("")) {
                Intent intent = null;
                // An empty title sends the row to the workout tracking screen; a non-empty title
                // is routed by type.
                if (!adapter.checkIns.get(pos).getTitle().equals("")) {
                    // An empty type or "EXERCISES" opens the exercises screen, with the body part
                    // id under "ids"; any other type opens the fitness details screen with title,
                    // image and category id.
                    if ((adapter.checkIns.get(pos).getType() != null && adapter.checkIns.get(pos).getType().equals("")) || adapter.checkIns.get(pos).getType().equals("EXERCISES")) {
                        intent = new Intent(adapter.context, ExercisesActivity.class);
                        intent.putExtra("checkInID", adapter.checkIns.get(pos).getCheckedInId());
                        intent.putExtra("categoryType", adapter.checkIns.get(pos).getType());
                        intent.putExtra("ids", adapter.checkIns.get(pos).getBodyPartId());
                    } else {
                        intent = new Intent(adapter.context, OtherFitnessDetailsActivity.class);
                        intent.putExtra("checkInID", adapter.checkIns.get(pos).getCheckedInId());
                        intent.putExtra("name", adapter.checkIns.get(pos).getTitle());
                        intent.putExtra("image", adapter.checkIns.get(pos).getImage());
                        intent.putExtra("categoryType", adapter.checkIns.get(pos).getType());
                        intent.putExtra("categoryId", adapter.checkIns.get(pos).getCatId());
                    }
                } else {
                    // Here the type is sent as both "Route" and "categoryType", and the body part
                    // id as both "id" and "categoryId", along with showRecordedAlert.
                    intent = new Intent(adapter.context, TrackWOActivity.class);
                    intent.putExtra("checkInID", adapter.checkIns.get(pos).getCheckedInId());
                    intent.putExtra("showRecordedAlert", true);
                    intent.putExtra("Route", adapter.checkIns.get(pos).getType());
                    intent.putExtra("id", adapter.checkIns.get(pos).getBodyPartId());
                    intent.putExtra("name", adapter.checkIns.get(pos).getTitle());
                    intent.putExtra("image", adapter.checkIns.get(pos).getImage());
                    intent.putExtra("categoryType", adapter.checkIns.get(pos).getType());
                    intent.putExtra("categoryId", adapter.checkIns.get(pos).getBodyPartId());
                }
                intent.putExtra("performanceFlow", true);
                // Started from the adapter's activity, while the intent itself was built against
                // adapter.context.
                adapter.activity.startActivity(intent);
            }
    }
}
