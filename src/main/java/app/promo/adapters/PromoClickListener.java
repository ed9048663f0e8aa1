/*
 * Opens the screen that a tapped promo card points to. It reads the card's link from the adapter's
 * list at the position in the view's tag, then asks AppUtils.buildScreenIntent for the matching
 * intent, adding web page details when the link is "WEB".
 */
package app.promo.adapters;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

/**
 * The type Promo click listener.
 */
public class PromoClickListener implements View.OnClickListener {

    public final PromoAdapter adapter;
    /**
     * The item captured when the row was bound; its fields fill in the web details, while the link
     * itself comes from the list lookup.
     */
    public final FCClientDO item;

    /**
     * Instantiates a new Promo click listener.
     *
     * @param adapter the adapter
     * @param item    the item
     */
    public PromoClickListener(PromoAdapter adapter, FCClientDO item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Invoked when a view is clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        FCClientDO marketingDO = adapter.items.get(position);
        String link = marketingDO.getLink();
        // A null or empty link does nothing.
        if (link != null && !link.equalsIgnoreCase("")) {
            WebLinkDO webLinkDO = new WebLinkDO();
            String link2 = "COMMUNITY_TAB";
            // Comparisons ignore case, so "web" also matches; "COMMUNITY_TAB" and any other value
            // leave webLinkDO empty.
            if (!link.equalsIgnoreCase(link2)) {
                String link3 = "WEB";
                if (link.equalsIgnoreCase(link3)) {
                    webLinkDO.setBlogId(item.getId());
                    webLinkDO.setWebURL(item.getWebURL());
                    webLinkDO.setBlogBody(item.getBody());
                    webLinkDO.setBlogTitle(item.getTitle());
                    webLinkDO.setBlogSubTitle(item.getSubTitle());
                    webLinkDO.setAppendData(item.getAppendData());
                    webLinkDO.setIsExternalLink(item.getIsExternalLink());
                }
            }
            Intent intent = AppUtils.buildScreenIntent(adapter.context, link,
                    marketingDO.getTrainerId(), marketingDO.getCategoryId(),marketingDO.getCustomerUserType(), webLinkDO);
            // buildScreenIntent can return null, and then no screen starts.
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
