/*
 * Shows DietList recipes as cards from recipe_list_raw, with the image height derived from the
 * screen width given at construction. Each bind fills texts and icons from the recipe and sets two
 * handlers: the card tells the callback about the recipe and then opens RecipeDetailsActivity with
 * its id and the recipe as extras; the delete icon passes the id and the holder's current position
 * to onDayChanged.
 */
package app.fitness.client.ui.dashboard.diet.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.view.dashboard.diet.RecipeDetailsActivity;

import java.util.ArrayList;

import app.diet.listeners.DietListCallback;
import app.util.AppUtils;

/**
 * Recipe cards: image, name, veg mark, calories and preparation time. A tap opens the recipe's
 * details; the delete icon hands the recipe id and row position to the callback.
 */
public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<DietList> recipes;
    public final DietListCallback callback;
    public final int screenWidth;

    public RecipeAdapter(Context context, ArrayList<DietList> recipes, DietListCallback callback, int screenWidth) {
        this.context = context;
        this.recipes = recipes;
        this.callback = callback;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the layout params the
        // RecyclerView can use; the image height is set once here, e.g. a 1080 px screen gives 540
        // px, and an odd width such as 1081 rounds down to 540.
        View view = LayoutInflater.from(context).inflate(R.layout.recipe_list_raw, parent, false);
        // The image is half as high as the screen is wide
        view.findViewById(R.id.recipeImg).getLayoutParams().height = screenWidth / 2;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DietList recipe = recipes.get(position);
        holder.nameText.setText(recipe.getItemName());
        // A null or empty calorie value shows as 0 kcal; otherwise the raw string is kept, so 250
        // becomes 250 kcal.
        holder.caloriesText.setText((recipe.getCalories() == null || recipe.getCalories().equals("") ? "0" : recipe.getCalories()) + " kcal");
        if (recipe.getPrepTime() != null && !recipe.getPrepTime().equals("")) {
            holder.timeText.setText(recipe.getPrepTime());
            AppUtils.showViews(holder.timeText);
        } else {
            AppUtils.hideViews(holder.timeText);
        }
        // Only the exact string 1 counts as vegetarian; null or any other value gets the
        // non-vegetarian icon, and calling equals on the literal avoids a null check.
        if ("1".equals(recipe.getIsVeg())) {
            holder.vegImg.setImageResource(R.drawable.vegetarian_food_icon);
        } else {
            holder.vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
        }
        if (recipe.getImage() != null && !recipe.getImage().equals("")) {
            AppUtils.loadImage(context, holder.recipeImg, recipe.getImage());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback hears about the tap before the details screen starts, and the
                // recipe travels as an extra, so DietList must be storable in an Intent.
                callback.onDietListReceived(context, recipe);
                Intent intent = new Intent(context, RecipeDetailsActivity.class);
                intent.putExtra("recipeId", recipe.getItemId());
                intent.putExtra("recipeData", recipe);
                context.startActivity(intent);
            }
        });
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the icon is tapped, not captured at bind time, so it
                // follows any moves since binding.
                callback.onDayChanged(context, recipe.getItemId(), holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView recipeImg, vegImg, deleteImg;
        public TextView nameText, caloriesText, timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            recipeImg = itemView.findViewById(R.id.recipeImg);
            vegImg = itemView.findViewById(R.id.imgFoodType);
            deleteImg = itemView.findViewById(R.id.imgDelete);
            nameText = itemView.findViewById(R.id.lblRecipeName);
            caloriesText = itemView.findViewById(R.id.lblCalories);
            timeText = itemView.findViewById(R.id.lblTime);
        }
    }
}
