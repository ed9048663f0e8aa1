/*
 * Shows one bottom sheet whose list depends on the static type: for "bodyPart" with workout data
 * present it lists workoutData's body parts and reports taps to a FilterListener; otherwise it
 * lists the categories of the DietCategoryDO given to newInstance. onAttach resolves the host from
 * the parent fragment or activity, and type decides which listener field is set, so type must be
 * set before attach. The nested adapters read the dialog's fields and static data each time they
 * bind.
 */
package app.diet.food.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;

import app.util.ApiCallback;
import app.util.AppUtils;

/**
 * Bottom sheet that lists the food categories; a tap hands the category to the host's Listener
 * (through DialogSelectionCallback) and closes the sheet.
 */
public class LogFoodDialog extends BottomSheetDialogFragment {

    /**
     * The type of the last sheet created, e.g. "filterFoodCategory"; passed on with each choice.
     */
    public static String selectedMealType = "";
    /**
     * Static even though newInstance assigns it through the instance, so the last newInstance call
     * decides the mode of every sheet that attaches afterwards.
     */
    public static String type = "";
    /**
     * Workouts whose body parts the "bodyPart" sheet lists; set before show().
     */
    public static BaseWorkoutDO workoutData;
    public FilterListener filterListener;
    public DietCategoryDO dietCategory;
    public Listener listener;
    public TextView headingText;
    public ImageView closeImg;
    public RecyclerView list;

    /**
     * Worked case: newInstance("filterFoodCategory", categories) sets type and selectedMealType to
     * that string and keeps categories on this instance only.
     */
    public static LogFoodDialog newInstance(String type, DietCategoryDO dietCategory) {
        LogFoodDialog dialog = new LogFoodDialog();
        dialog.type = type;
        dialog.dietCategory = dietCategory;
        selectedMealType = type;
        return dialog;
    }

    /**
     * The host, a parent fragment or else the activity, must implement Listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        Object host = parent != null ? parent : context;
        // For "bodyPart", a host without FilterListener falls through to the Listener cast, which
        // throws ClassCastException if the host implements neither; every other type requires
        // Listener.
        if (type.equalsIgnoreCase("bodyPart") && host instanceof FilterListener) {
            filterListener = (FilterListener) host;
        } else {
            listener = (Listener) host;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_log_food_dialog, container, false);
        headingText = v.findViewById(R.id.txtScreenHeading);
        closeImg = v.findViewById(R.id.closeImg);
        list = v.findViewById(R.id.rvListItem);
        AppUtils.applyBoldTypeface(getContext(), headingText);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Only "filterFoodCategory" sets the heading; other types leave it as inflated.
        if (type.equalsIgnoreCase("filterFoodCategory")) {
            headingText.setText("Select food category");
        }
        closeImg.setOnClickListener(new DismissClickListener(this));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Body parts are listed only when type is "bodyPart" and workoutData and its list are set;
        // otherwise categories are tried, and if neither is available the list gets no adapter and
        // shows nothing.
        if (type.equalsIgnoreCase("bodyPart") && workoutData != null && workoutData.getBodyParts() != null) {
            headingText.setText("Select body part");
            list.setAdapter(new BodyPartAdapter(this));
        } else if (dietCategory != null && dietCategory.getDietCategory() != null) {
            list.setAdapter(new CategoryAdapter(this, new DialogSelectionCallback(this)));
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Host of the "bodyPart" sheet: gets the tapped body part's name and id, its id again, its
     * name again and its position.
     */
    public interface FilterListener {
        void onItemSelected(String type, String value, String id, String name, int filterBy);
    }

    /**
     * One row per body part of workoutData; a tap reports it to the filter listener and closes
     * the sheet.
     */
    public static class BodyPartAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        public final LogFoodDialog dialog;

        public BodyPartAdapter(LogFoodDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getItemCount() {
            // Reads the static workoutData on each call, so it must stay non-null while this
            // adapter is attached.
            return workoutData.getBodyParts().size();
        }

        @NonNull
        @Override
        public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the category row layout and CategoryAdapter's holder, which exposes only the
            // name text.
            return new CategoryAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_list_speed_list_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final CategoryAdapter.ViewHolder holder, int position) {
            final BodyPartDO bodyPart = workoutData.getBodyParts().get(position);
            holder.nameText.setText(bodyPart.getBodyPartName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.filterListener != null) {
                        // Worked case: a tap on "Chest" with id "3" in the first row sends
                        // ("Chest", "3", "3", "Chest", 0).
                        dialog.filterListener.onItemSelected(bodyPart.getBodyPartName(), bodyPart.getBodyPartId(),
                                bodyPart.getBodyPartId(), bodyPart.getBodyPartName(), holder.getAdapterPosition());
                    }
                    // Dismissed whether or not a filter listener is set.
                    dialog.dismiss();
                }
            });
        }
    }

    public interface Listener {
        /**
         * categoryName and categoryId of the tapped row, the sheet type, an unused text and the
         * row position.
         */
        void onCategorySelected(String categoryName, String categoryId, String type, String extra, int position);
    }

    /**
     * One row per category; a tap reports its name and id to the callback.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        public final LogFoodDialog dialog;
        public final ApiCallback callback;

        public CategoryAdapter(LogFoodDialog dialog, ApiCallback callback) {
            this.dialog = dialog;
            this.callback = callback;
        }

        @Override
        public int getItemCount() {
            // Reads the list through the dialog on each call; onViewCreated creates this adapter
            // only after checking that dietCategory and its list are non-null.
            return dialog.dietCategory.getDietCategory().size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_list_speed_list_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final DietCategoryDO.DietCategory category = dialog.dietCategory.getDietCategory().get(position);
            holder.nameText.setText(category.getCategoryName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the category name and id, four empty strings, the click-time position
                    // and 0; the callback decides what follows, and the sheet itself is not
                    // dismissed here.
                    callback.scheduleWorkoutReminder(view.getContext(), category.getCategoryName(), category.getCategoryId(),
                            "", "", "", "", holder.getAdapterPosition(), 0);
                }
            });
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public ViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txtName);
            }
        }
    }
}
