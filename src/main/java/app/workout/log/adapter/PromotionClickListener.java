/*
 * Opens the screen a promotion links to when its card is tapped. The link and routing ids come
 * from the list entry at the card's tagged position. The web details come from the promotion given
 * to the constructor. AppUtils.buildScreenIntent turns all of these into an Intent.
 */
package app.workout.log.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.AppUtils;

public class PromotionClickListener implements View.OnClickListener {

    public final PromotionalDO promotion;
    public final PromotionAdapter adapter;

    public PromotionClickListener(PromotionAdapter adapter, PromotionalDO promotion) {
        this.adapter = adapter;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        PromotionalDO promo = adapter.promotions.get(pos);
        String link = promo.getLink();
        // A null or empty link makes the tap do nothing.
        if (link != null && !link.equalsIgnoreCase("")) {
            WebLinkDO webLinkDO = new WebLinkDO();
            // Only a link equal to WEB, ignoring case, fills in the WebLinkDO; any other link
            // passes it on empty.
            if (!link.equalsIgnoreCase("COMMUNITY_TAB") && link.equalsIgnoreCase("WEB")) {
                webLinkDO.setBlogId(promotion.getId());
                webLinkDO.setWebURL(promotion.getWebURL());
                webLinkDO.setBlogBody(promotion.getBlogBody());
                webLinkDO.setBlogTitle(promotion.getTitle());
                webLinkDO.setBlogSubTitle(promotion.getSubTitle());
                webLinkDO.setAppendData(promotion.getAppendData());
                webLinkDO.setIsExternalLink(promotion.getIsExternalLink());
            }
            Intent intent = AppUtils.buildScreenIntent(adapter.context, link, promo.getTrainerId(), promo.getCategoryId(), promo.getCustomerUserType(), webLinkDO);
            // buildScreenIntent may return null, and in that case no activity is started.
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
