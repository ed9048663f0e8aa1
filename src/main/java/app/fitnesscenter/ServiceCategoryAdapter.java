/*
 * Shows fitness service categories as icon cards and gives each card a click listener that opens
 * the matching trainer list. The three parallel collections are read by adapter position. Titles
 * set the item count, so icons and filterValues need at least as many entries. Each bound card
 * carries its position as a tag, and the listener reads that tag back to find the title and filter
 * value.
 */
package app.fitnesscenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class ServiceCategoryAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<String> titles;

    /**
     * Filter strings at the same index as each title; they are passed unchanged to the trainer
     * list screen.
     */
    public ArrayList<String> filterValues;
    public int[] icons;


    public ServiceCategoryAdapter(ServicesTabFragment fragment, Context context, ArrayList<String> titles, ArrayList<String> filterValues, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.filterValues = filterValues;
        this.icons = icons;
    }

    public class ServiceCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CardView card;
        public TextView title;

        public ServiceCategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.razorpay.R.id.image);
            card = itemView.findViewById(sdk.chat.ui.R.id.container);
            title = itemView.findViewById(butterknife.R.id.title);
            // The holder is an inner class so it can use the adapter's context for the bold
            // typeface.
            AppUtils.applyBoldTypeface(context, title);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_category_list_item, parent, false);
        return new ServiceCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceCategoryViewHolder serviceCategoryViewHolder = (ServiceCategoryViewHolder) holder;
        try {
            // An index past the end of icons throws here. The exception is caught and logged
            // below, and that card is left without its icon and click listener.
            serviceCategoryViewHolder.image.setImageResource(icons[position]);

            // the icon already carries the category name
            AppUtils.hideViews(serviceCategoryViewHolder.title);

            serviceCategoryViewHolder.card.setTag(position);
            // A new listener is made on every bind, and the tag set just above tells it which
            // position was tapped.
            serviceCategoryViewHolder.card.setOnClickListener(new ServiceCategoryClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone.
        return titles.size();
    }


}
