/*
 * Handles taps on product and offer cards, using the tag as a position in the adapter's offers
 * list. An item with a non-empty link goes to AppUtils.buildScreenIntent with the link as its
 * type, and a "WEB" link first copies its fields into a WebLinkDO. An item without a link opens
 * product details only when it isn't an "OFFER" and the adapter's listType is "offerList".
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.home.OfferProductList;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.ProductDetailsActivity;

public class OfferClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;

    public OfferClickListener(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        OfferProductList data = adapter.offers.get(pos);
        String blogType = data.getLink();
        if (blogType != null && !blogType.equalsIgnoreCase("")) {
            WebLinkDO obj = new WebLinkDO();
            // "COMMUNITY_TAB" leaves the WebLinkDO empty, as every link other than "WEB" does.
            if (blogType.equalsIgnoreCase("COMMUNITY_TAB")) {

            } else if (blogType.equalsIgnoreCase("WEB")) {
                obj.setBlogId(data.getId());
                obj.setWebURL(data.getWebUrl());
                obj.setBlogBody(data.getBody());
                obj.setBlogTitle(data.getTitle());
                obj.setBlogSubTitle(data.getSubTitle());
                obj.setAppendData(data.getAppendData());
                obj.setIsExternalLink(data.getIsExternalLink());
            }

            // The link sub id fills the slot that BlogClickListener fills with the category.
            Intent intent = AppUtils.buildScreenIntent(adapter.context, blogType, data.getId(), data.getLinkSubId(), data.getCustomerUserType(), obj);
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        } else if (!"OFFER".equalsIgnoreCase(data.getType()) && "offerList".equalsIgnoreCase(adapter.listType)) {
            // A coin product without a link opens its details, where it can be redeemed.
            Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
            intent.putExtra("productId", data.getId());
            adapter.context.startActivity(intent);
        }
    }
}
