/*
 * Lists OtherFitnessWODO categories using OtherFitnessAdapter's CategoryViewHolder and the
 * other_fitness_list_item layout, showing each one's name and, when present, its image. In
 * horizontal mode with a positive width each card is narrowed to a third of that width. The click
 * handler checks the check-in id at tap time and, when it is set, opens TrackWOActivity with the
 * check-in and the category's name, image, type and id.
 */
package app.fitness.client.ui.dashboard.workout.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;

import java.util.List;

import app.client.core.ui.screens.workout.adapters.OtherFitnessAdapter;
import app.util.AppUtils;

/**
 * The activities of the fitness tab. While checked in (checkInId not empty), tapping one opens
 * TrackWOActivity to record it against the check-in.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<OtherFitnessAdapter.CategoryViewHolder> {

    public List<OtherFitnessWODO> activities;
    public Activity activity;
    public boolean horizontal;
    public int width;
    /**
     * Read by the click handlers each time they fire, so assigning a new id here affects rows
     * already bound.
     */
    public String checkInId;

    public ActivitiesAdapter(List<OtherFitnessWODO> activities, Activity activity, boolean horizontal, int width, String checkInId) {
        this.activities = activities;
        this.activity = activity;
        this.horizontal = horizontal;
        this.width = width;
        this.checkInId = checkInId;
    }

    @Override
    public OtherFitnessAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OtherFitnessAdapter.CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.other_fitness_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OtherFitnessAdapter.CategoryViewHolder holder, int position) {
        final OtherFitnessWODO category = activities.get(position);
        // Width 1080 gives cards 360 wide, three per screen; integer division drops remainders, so
        // 1000 gives 333. Without horizontal mode or with width 0 the layout width is left alone.
        if (horizontal && width > 0) {
            holder.container.getLayoutParams().width = width / 3;
        }
        holder.nameText.setText(category.getCategoryName());
        if (category.getCategoryImage() != null && !category.getCategoryImage().equalsIgnoreCase("")) {
            AppUtils.loadImage(activity, holder.image, category.getCategoryImage());
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInId == null || checkInId.equalsIgnoreCase("")) return;
                Intent intent = new Intent(activity, TrackWOActivity.class);
                intent.putExtra("checkInID", checkInId);
                intent.putExtra("showRecordedAlert", true);
                // Both Route and categoryType carry the category type, so a reader of either key
                // gets the same value.
                intent.putExtra("Route", category.getCategoryType());
                intent.putExtra("name", category.getCategoryName());
                intent.putExtra("image", category.getCategoryImage());
                intent.putExtra("categoryType", category.getCategoryType());
                intent.putExtra("categoryId", category.getCategoryId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }
}
