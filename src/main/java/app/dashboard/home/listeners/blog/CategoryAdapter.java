/*
 * Binds CategoryListDO items to card rows in a RecyclerView, each card showing a drawable picked
 * by the category's name. onCreateViewHolder inflates a row into a CategoryViewHolder.
 * onBindViewHolder sizes the card, sets its image, tags it with the position and attaches a
 * MembershipClickListener built on this adapter. The list is held by reference, so binding and
 * getItemCount follow whatever it holds at the time.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CategoryListDO;
import com.hnw.dancity.R;

import app.util.Logger;

import java.util.ArrayList;

public class CategoryAdapter extends  RecyclerView.Adapter{

    public Context context;
    public ArrayList<CategoryListDO> categories;
    /**
     * Width in pixels that cards are sized from; it is only applied when the list has more than
     * one item.
     */
    public int screenWidth;

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        public CardView container;
        public ImageView image;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container);
            image=itemView.findViewById(R.id.imgShow);
        }
    }

    public CategoryAdapter(Context context, ArrayList<CategoryListDO> categories,int screenWidth) {
        this.context=context;
        this.categories=categories;
        this.screenWidth=screenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(this.context).inflate(R.layout.membership_list_raw, parent, false);
        RecyclerView.ViewHolder vh = new CategoryViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        CategoryViewHolder holder = (CategoryViewHolder) holde;
        try {
            final CategoryListDO categoryListDO = categories.get(position);
            // Card width is the screen width less 15 per cent, with the integer division done
            // first: for a screen width of 1080, 1080 / 100 = 10, times 15 = 150, giving 930.
            int width = screenWidth - (screenWidth / 100) * 15;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so these 16-pixel margins are not scaled by screen density.
            params.setMargins(16,16,16,16);
            // With a single category the card keeps the size from the inflated layout; only when
            // there are several do cards get the reduced width.
            if(categories.size() > 1)
            {

                holder.container.setLayoutParams(params);
            }

            // Names are matched exactly and case-sensitively; any name not listed gets the same
            // image as Dance Workshops.
            switch (categoryListDO.getCategoryName()) {
                case "Fitness Regular":
                    holder.image.setImageResource(R.drawable.ritvik_fitness_regular);
                    break;
                case "Fitness Transformation":
                    holder.image.setImageResource(R.drawable.ritvik_fitness_transformation);
                    break;
                case "Fitness Program Personal Training":
                    holder.image.setImageResource(R.drawable.ritvik_fitness_personal_training);
                    break;
                case "Fitness Workshops":
                    holder.image.setImageResource(R.drawable.ritvik_fitness_workshops);
                    break;
                case "Dance Regular":
                    holder.image.setImageResource(R.drawable.ritvik_dance_regular);
                    break;
                case "Dance Personal Training":
                    holder.image.setImageResource(R.drawable.ritvik_dance_personal_training);
                    break;
                case "Dance Workshops":
                    holder.image.setImageResource(R.drawable.ritvik_dance_workshops);
                    break;
                default:
                    holder.image.setImageResource(R.drawable.ritvik_dance_workshops);
                    break;
            }


            // The tag records the bound position for the click listener, which is given this
            // adapter rather than the item itself.
            holder.container.setTag(position);

            holder.container.setOnClickListener(new MembershipClickListener(this));
        }
        catch (Exception e) {
            // Any failure while binding, such as a position outside the list, is only logged, and
            // the row keeps whatever it showed before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
