/*
 * Opens the trainer list for the tapped service category, passing its filter value and title as
 * extras, plus a "type" extra for the offline category.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

public class ServiceCategoryClickListener implements View.OnClickListener {
    public final ServiceCategoryAdapter adapter;

    public ServiceCategoryClickListener(ServiceCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Intent trainerListIntent = new Intent(adapter.context, TrainersListActivity.class);
        // The match ignores case, so "Offline" and "offline" both add the type extra; other
        // categories send no "type" extra.
        if (adapter.titles.get(position).equalsIgnoreCase("Offline")) {
            trainerListIntent.putExtra("type", "Offline");
        }
        trainerListIntent.putExtra("filterValue", adapter.filterValues.get(position));
        // The category title is sent under the "filterId" key.
        trainerListIntent.putExtra("filterId", adapter.titles.get(position));
        adapter.context.startActivity(trainerListIntent);
    }
}
