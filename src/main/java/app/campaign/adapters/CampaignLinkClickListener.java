/*
 * Opens the screen linked from a campaign row when that row is clicked. It reads the row's
 * position from the view tag, looks up the item in the adapter's list and builds an intent through
 * AppUtils from the item's link fields.
 */
package app.campaign.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.campaign.CampaignDetail;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.AppUtils;

public class CampaignLinkClickListener implements View.OnClickListener {
    public final CampaignDetailAdapter adapter;

    /**
     * Set Initiate data
     * @param adapter CampaignDetailAdapter
     */
    public CampaignLinkClickListener(CampaignDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On Click
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // Relies on CampaignDetailAdapter having stored an Integer position as the tag; any other
        // tag type would throw here.
        int position = (int) view.getTag();
        CampaignDetail data = adapter.items.get(position);

        if (data.getLink() != null) {
            Intent mIntent = AppUtils.buildScreenIntent(adapter.context, data.getLink(), data.getLinkId(), data.getLinkSubId(), data.getCustomerUserType(), new WebLinkDO());
            // buildScreenIntent can return null, in which case the click does nothing.
            if (mIntent != null) {
                adapter.context.startActivity(mIntent);
            }
        }
    }
}
