package app.promo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import java.util.List;

/**
 * The type Promo adapter.
 */
public class PromoAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given, not copied; the tag position indexes it when clicked.
     */
    public List<FCClientDO> items;
    public Context context;

    /**
     * Instantiates a new Promo adapter.
     *
     * @param context            the context
     * @param items              the items
     * @param isUpgradeGolden    the is upgrade golden
     * @param subscriptionExpiry the subscription expiry
     */
    public PromoAdapter(Context context, List<FCClientDO> items,boolean isUpgradeGolden, int subscriptionExpiry) {
        this.items = items;
        this.context = context;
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
        View view = CalorieCalculator.inflate(parent, R.layout.workout_promo_list_item, parent, false);
        return new PromoViewHolder(view);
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
        PromoViewHolder viewHolder = (PromoViewHolder) holder;
        // Any exception while binding is logged, and that row may be left partly bound.
        try {
            FCClientDO marketingDO = items.get(position);
            AppUtils.showViews(viewHolder.promoLayout);
            if (marketingDO.getTitle().equals("")) {
                AppUtils.hideViews(viewHolder.promoButton);
            } else {
                AppUtils.showViews(viewHolder.promoButton);
            }
            // Hides the button for every row whatever the check above decided.
            AppUtils.hideViews(viewHolder.promoButton);
            AppUtils.loadImage(context, viewHolder.promoImage, marketingDO.getImage());
            // getTitle() is trimmed before the null test, so a null title throws and stops the
            // bind.
            if (!marketingDO.getTitle().trim().equalsIgnoreCase("") && marketingDO.getTitle() != null) {
                viewHolder.promoTitle.setText(marketingDO.getTitle());
            } else {
                // Hidden but never shown again here, so a recycled holder keeps the title hidden
                // after an empty one.
                viewHolder.promoTitle.setVisibility(View.GONE);
            }
            if (!marketingDO.getSubTitle().trim().equalsIgnoreCase("") && marketingDO.getSubTitle() != null) {
                viewHolder.promoSubtitle.setText(marketingDO.getSubTitle());
            } else {
                viewHolder.promoSubtitle.setVisibility(View.GONE);
            }
            if (!marketingDO.getShortDescription().trim().equalsIgnoreCase("") && marketingDO.getShortDescription() != null) {
                viewHolder.promoInfo.setText(marketingDO.getShortDescription());
            } else {
                viewHolder.promoInfo.setVisibility(View.GONE);
                // Only the app with this package shows a fixed trial hint when there is no
                // description.
                if (AppApplication.packageName.equalsIgnoreCase("com.zaldeto.arccustomerapp")) {
                    viewHolder.promoInfo.setVisibility(View.VISIBLE);
                    viewHolder.promoInfo.setText("Click here to get a free PT trial");
                }
            }
            if (marketingDO.getSmallPic() != null && !marketingDO.getSmallPic().equals("")) {
                AppUtils.showViews(viewHolder.promoPic);
                AppUtils.loadImageWithCallback(context, viewHolder.promoPic, marketingDO.getSmallPic());
            } else {
                AppUtils.hideViews(viewHolder.promoPic);
            }
            viewHolder.promoLayout.setTag(position);
            // Rows with an empty link get no new listener, and a recycled holder may keep an older
            // one.
            if (!marketingDO.getLink().equals("")) {
                viewHolder.promoLayout.setOnClickListener(new PromoClickListener(this, marketingDO));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The type Promo view holder.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Container.
         */
        public RelativeLayout container = itemView.findViewById(sdk.chat.ui.R.id.container);

        /**
         * The Promo layout.
         */
        public CardView promoLayout = itemView.findViewById(R.id.promoLayout);

        /**
         * The Promo pic.
         */
        public ImageView promoPic = itemView.findViewById(R.id.promoterPic);

        /**
         * The Upgrade layout.
         */
        public LinearLayout upgradeLayout = itemView.findViewById(R.id.upgradeTxtLayout);

        /**
         * The Promo button.
         */
        public TextView promoButton = itemView.findViewById(R.id.promoBtn);

        /**
         * The Promo info.
         */
        public ReadMoreTextView promoInfo = itemView.findViewById(R.id.promoTxtInfo);

        /**
         * The Promo title.
         */
        public TextView promoTitle = itemView.findViewById(R.id.promoTxtTitle);

        /**
         * The Promo subtitle.
         */
        public TextView promoSubtitle = itemView.findViewById(R.id.promoTxtSubtitle);

        /**
         * The Promo image.
         */
        public ImageView promoImage = itemView.findViewById(R.id.promoImage);

        /**
         * Instantiates a new Promo view holder.
         *
         * @param itemView the item view
         */
        public PromoViewHolder(View itemView) {
            super(itemView);
            // The typeface needs the adapter context, which must be set before holders are
            // created.
            AppUtils.applyRegularTypeface(context, promoInfo, promoSubtitle);
            AppUtils.applyBoldTypeface(context, promoTitle, promoButton);
        }

    }

}
