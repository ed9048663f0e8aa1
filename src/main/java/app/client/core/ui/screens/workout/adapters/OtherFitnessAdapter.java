/*
 * Each OtherFitnessWODO is bound to a row showing its name and, when one is set, its image. The
 * row acts as a button: a tap shows a wait indicator and calls ExerciseApi.logWorkout with the
 * check-in id, an empty string and the category id. The check-in id is read from the hosting
 * activity's intent when the tap happens, not when the row is bound.
 */
package app.client.core.ui.screens.workout.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;

import java.util.List;

import app.network.workout.ExerciseApi;
import app.util.AppUtils;

/**
 * The other fitness categories (yoga, run ...) that can be recorded against the check-in the
 * screen was opened with (extra checkInID). Tapping one records it; the reply comes back to the
 * screen as a BaseResponseDO event. Laid out horizontally, three fit the given width.
 */
public class OtherFitnessAdapter extends RecyclerView.Adapter<OtherFitnessAdapter.CategoryViewHolder> {

    /**
     * Hook for the host; the adapter records the tapped category itself.
     */
    public interface OnCategoryClickListener {
    }

    /**
     * Rows are read by position on each bind, so the list should only change together with a
     * RecyclerView notify call.
     */
    public List<OtherFitnessWODO> categories;
    public Activity activity;
    /**
     * Together with width, this decides whether rows get a fixed share of the given width.
     */
    public boolean horizontal;
    public int width;
    public OnCategoryClickListener listener;

    public OtherFitnessAdapter(List<OtherFitnessWODO> categories, Activity activity, boolean horizontal, int width,
                               OnCategoryClickListener listener) {
        this.categories = categories;
        this.activity = activity;
        this.horizontal = horizontal;
        this.width = width;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.other_fitness_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final OtherFitnessWODO category = categories.get(position);
        // Vertical mode, or a width of 0 or less, leaves the width from the row layout untouched.
        if (horizontal && width > 0) {
            // Integer division: a width of 900 gives rows 300 wide, and 1000 gives 333 with the
            // remainder dropped.
            holder.container.getLayoutParams().width = width / 3;
        }
        holder.nameText.setText(category.getCategoryName());
        // A null or empty image name skips the load entirely.
        if (category.getCategoryImage() != null && !category.getCategoryImage().equalsIgnoreCase("")) {
            AppUtils.loadImage(activity, holder.image, category.getCategoryImage());
        }
        // The category is captured as final, so a tap logs the item this row was bound to.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showPleaseWait(activity);
                // If the activity was started without a checkInID extra, getStringExtra returns
                // null and null is passed on.
                new ExerciseApi(activity).logWorkout(activity.getIntent().getStringExtra("checkInID"), "", category.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView nameText;

        /**
         * Views are looked up once per holder; every later bind reuses these references.
         */
        public CategoryViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.mainContainer);
            image = view.findViewById(R.id.categoryImg);
            nameText = view.findViewById(R.id.txtName);
        }
    }
}
