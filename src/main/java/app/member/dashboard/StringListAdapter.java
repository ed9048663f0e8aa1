/*
 * Supplies the rows of GoalLevelSheet. titles and descriptions are parallel lists (the sheet
 * passes its names and ids), and selectedKey carries the sheet's mode. Each row is tagged with its
 * position and given a LevelClickListener, which reads these fields and the sheet's listener to
 * report the pick.
 */
package app.member.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

public class StringListAdapter extends RecyclerView.Adapter {

    public final GoalLevelSheet sheet;
    public ArrayList<String> titles;
    public ArrayList<String> descriptions;
    public String selectedKey;

    /**
     * The raw ArrayList parameters are assigned to String-typed fields without a check. The lists
     * are kept as given, not copied.
     */
    public StringListAdapter(GoalLevelSheet sheet, ArrayList titles, ArrayList descriptions, String selectedKey) {
        this.sheet = sheet;
        this.titles = titles;
        this.descriptions = descriptions;
        this.selectedKey = selectedKey;
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleView;
        public TextView descriptionView;
        public StringViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTxt);
            descriptionView = itemView.findViewById(R.id.descriptionTxt);
            // This container id comes from the sdk.chat.ui resource class, not from the app's own
            // R.
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            // The typefaces use the sheet's context, so holders must be created while the sheet is
            // attached.
            AppUtils.applyRegularTypeface(sheet.getContext(), descriptionView);
            AppUtils.applySemiboldTypeface(sheet.getContext(), titleView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated through CalorieCalculator.inflate into the parent, with
        // attach set to false as a RecyclerView requires.
        View v = CalorieCalculator.inflate(parent, R.layout.fitness_tools_activity_level_item, parent, false);
        return new StringViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StringViewHolder viewHolder = (StringViewHolder) holder;
        // Only the title is shown. The matching description entry is used only when the row is
        // clicked.
        viewHolder.titleView.setText(titles.get(position));
        viewHolder.container.setTag(position);
        viewHolder.container.setOnClickListener(new LevelClickListener(this));
    }

    @Override
    public int getItemCount() { return titles.size(); }

}
