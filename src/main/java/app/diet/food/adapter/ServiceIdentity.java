/*
 * Binds each DietList entry to a food row and routes the row's three touch targets to an
 * ApiCallback, using its method names as they stand. A row tap sends the meal id the adapter was
 * built with plus the item's nutrition and quantity fields; edit sends the item id and the item;
 * delete sends the item id and the current position. The adapter holds nothing beyond its
 * constructor arguments and changes no data on click.
 */
package app.diet.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diet.DietList;

import java.util.ArrayList;

import app.util.ApiCallback;
import app.util.AppUtils;

/**
 * Food item list of the food log: name, veg mark, calories and serving per row, a check once the
 * item is logged, and edit and delete icons. A row tap, edit and delete are handed to the
 * callback with the row position.
 */
public class ServiceIdentity extends RecyclerView.Adapter<ServiceIdentity.ViewHolder> {

    public final Context context;
    /**
     * Fixed per adapter and sent with every row tap, so one adapter serves one meal's list.
     */
    public final String mealId;
    public final ArrayList<DietList> items;
    public final ApiCallback callback;

    public ServiceIdentity(Context context, String mealId, ArrayList<DietList> items, ApiCallback callback) {
        this.context = context;
        this.mealId = mealId;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.food_item_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DietList item = items.get(position);
        holder.nameText.setText(item.getItemName());
        // Null or empty calories read as 0: "" gives "0 kcal" and "120" gives "120 kcal".
        holder.caloriesText.setText((item.getCalories() == null || item.getCalories().equals("") ? "0" : item.getCalories()) + " kcal");
        // Each missing part becomes empty, so quantity "2" with a null unit shows "2 ".
        holder.quantityText.setText((item.getQuantity() == null ? "" : item.getQuantity()) + " "
                + (item.getQuantityUnits() == null ? "" : item.getQuantityUnits()));
        // isVeg "1" shows the veg icon, "0" the non-veg icon, and any other value, null included,
        // hides it; visibility is set in every branch because a recycled row keeps its last state.
        if ("1".equals(item.getIsVeg())) {
            holder.vegImg.setImageResource(R.drawable.vegetarian_food_icon);
            AppUtils.showViews(holder.vegImg);
        } else if ("0".equals(item.getIsVeg())) {
            holder.vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
            AppUtils.showViews(holder.vegImg);
        } else {
            AppUtils.hideViews(holder.vegImg);
        }
        // Set both ways for the same reason: a recycled row may still show the previous item's
        // check.
        if ("1".equals(item.getIsLogged())) {
            AppUtils.showViews(holder.loggedImg);
        } else {
            AppUtils.hideViews(holder.loggedImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, not bind time, so it stays right after rows above move; it
                // is -1 once the row is no longer in the adapter.
                int pos = holder.getAdapterPosition();
                // The meal id goes first: the log sheet records the food under that meal.
                callback.scheduleLogWeightReminder(context, mealId, "", item.getItemName(), item.getCalories(),
                        item.getProtiensInGms(), item.getCarbsInGms(), item.getFibersInGms(), item.getIsLogged(),
                        item.getItemId(), item.getQuantity(), item.getQuantityUnits(), true, pos, 0);
            }
        });
        holder.editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item itself is passed along with its id.
                callback.scheduleDietPlanReminder(context, item.getItemId(), item);
            }
        });
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the row tap, delete reads the holder position at click time; the trailing 0
                // is a fixed value.
                callback.scheduleCountReminder(context, item.getItemId(), holder.getAdapterPosition(), 0);
            }
        });
    }

    /**
     * Static because it needs no adapter state, only the row views looked up once at creation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, caloriesText, quantityText;
        public ImageView vegImg, loggedImg, editImg, deleteImg;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.lblItemName);
            caloriesText = itemView.findViewById(R.id.lblItemCal);
            quantityText = itemView.findViewById(R.id.lblFoodQty);
            vegImg = itemView.findViewById(R.id.vegImg);
            loggedImg = itemView.findViewById(R.id.loggedImg);
            editImg = itemView.findViewById(R.id.imgEdit);
            deleteImg = itemView.findViewById(R.id.imgDelete);
        }
    }
}
