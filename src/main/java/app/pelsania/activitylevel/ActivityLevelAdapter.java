/*
 * Lists activity levels inside the activity level bottom sheet, showing each level's title and
 * description and attaching a click listener that reports the choice. The sheet is both the
 * context source for typefaces and the path back to the selection callback, which the listener
 * reaches through the listener field. Each row's container carries its position as a tag so the
 * listener can find the chosen item.
 */
package app.pelsania.activitylevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.pelsania.ActivityLevelDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class ActivityLevelAdapter extends RecyclerView.Adapter {
    /**
     * The owning sheet. The click listener reads its callback and dismisses it through this field.
     */
    public final ActivityLevelSheet listener;
    public List<ActivityLevelDO> items;

    public ActivityLevelAdapter(ActivityLevelSheet listener, List<ActivityLevelDO> items) {
        super();
        this.listener = listener;
        this.items = items;
    }

    public class ActivityLevelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public LinearLayout container;

        public ActivityLevelViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTxt);
            descriptionText = itemView.findViewById(R.id.descriptionTxt);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);

            // Typefaces are applied once per holder using the sheet's context, which the sheet has
            // only while it is attached.
            AppUtils.applyRegularTypeface(listener.getContext(), descriptionText);
            AppUtils.applySemiboldTypeface(listener.getContext(), titleText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_tools_activity_level_item, parent, false);
        return new ActivityLevelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActivityLevelViewHolder activityLevelViewHolder = (ActivityLevelViewHolder) holder;
        try {
            activityLevelViewHolder.titleText.setText(items.get(position).getTitle());
            activityLevelViewHolder.descriptionText.setText(items.get(position).getDescription());

            activityLevelViewHolder.container.setTag(position);
            // A new listener is made on each bind and reads the position tag set just above.
            activityLevelViewHolder.container.setOnClickListener(new ActivityLevelClickListener(this));
        } catch (Exception e) {
            // A failure while binding is logged, and the row may be left without text or a click
            // listener.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
