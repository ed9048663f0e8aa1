/*
 * Shows subscription categories as image cards in a RecyclerView and attaches a
 * CategoryClickListener to each card. In card mode with several categories, each card gets a fixed
 * width derived from parentWidth.
 */
package app.membership.subscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

public class SubscriptionCategoryAdapter extends RecyclerView.Adapter {


    public List<SubscriptionCategoryDO> categories;
    public Context context;
    public boolean useCards;
    /**
     * Width in pixels of the list's parent, supplied by the caller; the card width is derived from
     * it.
     */
    public int parentWidth;


    public SubscriptionCategoryAdapter(Context context, List<MembershipPlanDO> planDOList, ViewActionListener listener, boolean useCards, int parentWidth) {
        this.context = context;
        this.useCards = useCards;
        this.parentWidth = parentWidth;
    }

    public SubscriptionCategoryAdapter(Context context, List<SubscriptionCategoryDO> categoryDOList, boolean useCards, int parentWidth) {
        this.context = context;
        this.categories = categoryDOList;
        this.useCards = useCards;
        this.parentWidth = parentWidth;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.membership_list_raw, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        try {
            SubscriptionCategoryDO category = categories.get(position);

            // roughly 85% of the parent width
            int itemWidth = parentWidth - ((parentWidth/100)*15);

            // The division happens before the multiplication, so a parentWidth of 1080 gives 1080
            // - 10*15 = 930 pixels, not 918. The fixed width with 16-pixel margins applies only
            // with cards on and at least two categories; a single card keeps its layout width.
            if (useCards && categories.size() > 1) {
                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                cardParams.setMargins(16, 16, 16, 16);
                viewHolder.cardView.setLayoutParams(cardParams);
            }

            // An image is loaded only when the URL is non-null, non-empty and not equal to the
            // fixed server base string; otherwise the image view is hidden.
            if (category.getImage() != null && !category.getImage().equalsIgnoreCase("") && !category.getImage().equalsIgnoreCase("https://www.app-backend.example/static/")) {
                AppUtils.showViews(viewHolder.imageView);
                AppUtils.loadImage(context, viewHolder.imageView, category.getImage());
            } else {
                AppUtils.hideViews(viewHolder.imageView);
            }
            // The position tag lets CategoryClickListener find the category on click, and a fresh
            // listener is attached on each bind.
            viewHolder.cardView.setTag(position);
            viewHolder.cardView.setOnClickListener(new CategoryClickListener(this));

        } catch (Exception ex) {
            // Binding errors are only logged, which leaves that row partly filled.
            Logger.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(sdk.chat.ui.R.id.container);
            imageView = itemView.findViewById(R.id.imgShow);
        }
    }
}
