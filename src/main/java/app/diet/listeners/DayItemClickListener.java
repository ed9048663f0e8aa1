/*
 * Opens the plan screen for the tapped day. It reads the row position from the clicked view's tag
 * and passes that day's id, name and notes, its matching date and a psuedoDate flag of true as
 * extras.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity.DayListAdapter;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

/**
 * Launches the detailed plan screen when a day item is tapped.
 */
public class DayItemClickListener implements View.OnClickListener {

    public final DayListAdapter adapter;

    public DayItemClickListener(DayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row view's tag must hold its Integer position. That position must be a valid index
        // in both dayItems and dayDates, which are read in parallel.
        int position = (Integer) view.getTag();
        Intent intent = new Intent(adapter.context, DietPlanActivity.class);
        intent.putExtra("dayId", adapter.dayItems.get(position).getDayId());
        intent.putExtra("title", adapter.dayItems.get(position).getDayName());
        intent.putExtra("recordDate", adapter.dayDates.get(position));
        intent.putExtra("psuedoDate", true);
        intent.putExtra("note", adapter.dayItems.get(position).getDayNotes());
        adapter.context.startActivity(intent);
    }
}
