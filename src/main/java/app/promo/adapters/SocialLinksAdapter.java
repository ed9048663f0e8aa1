package app.promo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FitnessCenterSocialLinkDO;
import com.hnw.dancity.R;

import java.util.List;

/**
 * The type Social links adapter.
 */
public class SocialLinksAdapter extends RecyclerView.Adapter {

    public List<FitnessCenterSocialLinkDO> links;
    /**
     * Fixed when built; controls the name for every row.
     */
    public boolean showTitle;
    public Context context;

    /**
     * Instantiates a new Social links adapter.
     *
     * @param links     the links
     * @param mActivity the m activity
     * @param showTitle the show title
     */
    public SocialLinksAdapter(List<FitnessCenterSocialLinkDO> links, Context mActivity, boolean showTitle) {
        this.links = links;
        this.context = mActivity;
        this.showTitle = showTitle;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalorieCalculator.inflate(parent, R.layout.facilities_row_item, parent, false);
        return new SocialViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialViewHolder viewHolder = (SocialViewHolder) holder;
        try {
            AppUtils.loadImage(context, viewHolder.image, links.get(position).getSocialImage());
            // An empty name leaves the old text, which stays in a recycled holder.
            if (!links.get(position).getSocialName().equals("")) {
                viewHolder.title.setText(links.get(position).getSocialName());
            }
            // Visibility is set on every bind so recycled holders follow showTitle.
            if (showTitle) {
                AppUtils.showViews(viewHolder.title);
            } else {
                AppUtils.hideViews(viewHolder.title);
            }
            // LinkClickListener reads this tag as the position.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new LinkClickListener(this));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return links.size();
    }

    /**
     * The type Social view holder.
     */
    public class SocialViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Image.
         */
        public ImageView image;
        /**
         * The Title.
         */
        public TextView title;
        /**
         * The Container.
         */
        public LinearLayout container;

        /**
         * Instantiates a new Social view holder.
         *
         * @param itemView the item view
         */
        public SocialViewHolder(View itemView) {
            super(itemView);
            // View ids come from the R classes of other libraries; they must match the ids in
            // facilities_row_item or the views are null.
            title = itemView.findViewById(butterknife.R.id.title);
            image = itemView.findViewById(com.razorpay.R.id.image);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            AppUtils.applyRegularTypeface(context, title);
        }
    }
}
