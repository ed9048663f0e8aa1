/*
 * Shows a RecyclerView list of promotional cards. Each row is inflated from
 * workout_promo_list_item and wrapped in a PromotionHolder, which looks up its views once and sets
 * their fonts. Binding hides the whole card when title, description and image URL are all empty.
 * Otherwise it shows or hides the action button, title, subtitle, description and promoter picture
 * one by one and loads the images. Cards with a non-empty link get a PromotionClickListener, which
 * reads the position back from the card's tag.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

public class PromotionAdapter extends RecyclerView.Adapter {

    /**
     * These fields are public so PromotionClickListener can start activities from this context and
     * read the list.
     */
    public Context context;
    public List<PromotionalDO> promotions;

    public PromotionAdapter(Context context, List<PromotionalDO> promotions) {
        this.promotions = promotions;
        this.context = context;
    }

    /**
     * This is an inner, non-static class, so its constructor can use the adapter's context to
     * apply typefaces.
     */
    public class PromotionHolder extends RecyclerView.ViewHolder {
        public ReadMoreTextView descriptionText;
        public CardView promoCard;
        public LinearLayout upgradeLayout;
        public TextView actionButton;
        public TextView titleText;
        public TextView subtitleText;
        public ImageView promoImage;
        public ImageView promoterPic;
        public RelativeLayout container;

        public PromotionHolder(View view) {
            super(view);
            // The container id comes from the chat SDK's resource class, not from the app's own R.
            this.container = (RelativeLayout) this.itemView.findViewById(sdk.chat.ui.R.id.container);
            this.promoCard = (CardView) this.itemView.findViewById(R.id.promoLayout);
            this.promoterPic = (ImageView) this.itemView.findViewById(R.id.promoterPic);
            this.upgradeLayout = (LinearLayout) this.itemView.findViewById(R.id.upgradeTxtLayout);
            this.actionButton = (TextView) this.itemView.findViewById(R.id.promoBtn);
            this.descriptionText = (ReadMoreTextView) this.itemView.findViewById(R.id.promoTxtInfo);
            this.titleText = (TextView) this.itemView.findViewById(R.id.promoTxtTitle);
            this.subtitleText = (TextView) this.itemView.findViewById(R.id.promoTxtSubtitle);
            this.promoImage = (ImageView) this.itemView.findViewById(R.id.promoImage);
            // Description and subtitle get the regular face, while title and action button get the
            // bold one.
            AppUtils.applyRegularTypeface(context, this.descriptionText, this.subtitleText);
            AppUtils.applyBoldTypeface(context, this.titleText, this.actionButton);
        }
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CalorieCalculator.inflate(parent, R.layout.workout_promo_list_item, parent, false);
        return new PromotionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionHolder promotionHolder = (PromotionHolder) holder;
        try {
            PromotionalDO promotion = promotions.get(position);
            // The card hides only when all three are empty strings; if any of these getters
            // returns null, the call throws and the catch below handles it.
            if (promotion.getTitle().equals("") && promotion.getDescription().equals("") && promotion.getImageUrl().equals("")) {
                AppUtils.hideViews(promotionHolder.promoCard);
                return;
            }
            // Rows are recycled, so a card hidden for an earlier empty promotion has to be made
            // visible again here.
            AppUtils.showViews(promotionHolder.promoCard);
            if (promotion.getActionTitle().equals("")) {
                AppUtils.hideViews(promotionHolder.actionButton);
            } else {
                AppUtils.showViews(promotionHolder.actionButton);
            }
            promotionHolder.actionButton.setText(promotion.getActionTitle());
            // The image is still requested when its URL is empty, as long as the title or
            // description has text.
            AppUtils.loadImage(context, promotionHolder.promoImage, promotion.getImageUrl());

            if (promotion.getTitle().trim().equalsIgnoreCase("") || (promotion.getTitle() == null)) {
                AppUtils.hideViews(promotionHolder.titleText);
            } else {
                AppUtils.showViews(promotionHolder.titleText);
                promotionHolder.titleText.setText(promotion.getTitle());
            }

            if (promotion.getSubTitle().trim().equalsIgnoreCase("") || (promotion.getSubTitle() == null)) {
                AppUtils.hideViews(promotionHolder.subtitleText);
            } else {
                AppUtils.showViews(promotionHolder.subtitleText);
                promotionHolder.subtitleText.setText(promotion.getSubTitle());
            }

            if (promotion.getDescription().trim().equalsIgnoreCase("") || (promotion.getDescription() == null)) {
                AppUtils.hideViews(promotionHolder.descriptionText);
            } else {
                AppUtils.showViews(promotionHolder.descriptionText);
                promotionHolder.descriptionText.setText(promotion.getDescription());
            }

            if (promotion.getSmallPic().equals("")) {
                AppUtils.hideViews(promotionHolder.promoterPic);
            } else {
                AppUtils.showViews(promotionHolder.promoterPic);
                AppUtils.loadImageWithCallback(context, promotionHolder.promoterPic, promotion.getSmallPic());
            }
            // The click listener reads this tag.
            promotionHolder.promoCard.setTag(position);
            // A card whose link is an empty string gets no click listener from this call.
            if (!promotion.getLink().equals("")) {
                promotionHolder.promoCard.setOnClickListener(new PromotionClickListener(this, promotion));
            }
        } catch (Exception e) {
            // Errors are only logged, so a bad promotion leaves its row partly bound instead of
            // crashing the list.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
