/*
 * Shows each entry of titles as a tappable row in a GoalSpeedSheet list. titles and values are
 * parallel lists read by the same position. Binding sets the title text, stores the row position
 * as the container's tag and attaches a GoalSpeedClickListener, which later reads that tag to pick
 * the matching title and value.
 */
package app.diet.food.log;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;

import app.util2.CalorieCalculator;

import com.hnw.dancity.R;

import java.util.ArrayList;

public class GoalSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final GoalSpeedSheet sheet;
    /**
     * Read by position alongside titles when a row is tapped, so it needs at least as many entries
     * as titles.
     */
    public ArrayList<String> values;
    public ArrayList<String> titles;
    public String type;

    public GoalSpeedAdapter(GoalSpeedSheet sheet, ArrayList<String> values, ArrayList<String> titles, String type) {
        this.sheet = sheet;
        this.values = values;
        this.titles = titles;
        this.type = type;
    }

    /**
     * Row count comes from titles alone; values is not consulted here.
     */
    @Override
    public int getItemCount() { return titles.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CalorieCalculator.inflate(parent, R.layout.goal_list_speed_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        try {
            h.nameText.setText(titles.get(position));
            // A recycled row has its tag overwritten with its new position on each bind, so a tap
            // always maps to the row's current entry.
            h.container.setTag(position);
            h.container.setOnClickListener(new GoalSpeedClickListener(this));
        } catch (Exception ex) {
            // Any binding failure is only logged, and the row stays as inflated.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            nameText = itemView.findViewById(R.id.txtName);
            // The inner holder uses the enclosing adapter's sheet as the context for styling the
            // name.
            AppUtils.applySemiboldTypeface(sheet.getContext(), nameText);

        }

    }

}
