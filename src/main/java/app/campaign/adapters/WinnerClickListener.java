/*
 * Opens the profile screen for the winner whose row was clicked. It reads the row's list index
 * from the view tag and passes the member's id and user type as intent extras.
 */
package app.campaign.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class WinnerClickListener implements View.OnClickListener {
    public final CommunityWinnerAdapter adapter;

    /**
     * Set Initiate data
     * @param adapter CommunityWinnerAdapter
     */
    public WinnerClickListener(CommunityWinnerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On Click
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // The tag comes from CommunityWinnerAdapter with no offset, so it indexes items directly.
        int position = (int) view.getTag();
        CommunityClientListDO.AllClient data = adapter.items.get(position);

        Intent mIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // These extra keys match the ones used by LeaderboardClickListener, so both lists open the
        // profile the same way.
        mIntent.putExtra("profileUserId", data.getClientUserId());
        mIntent.putExtra("profileUserType", data.getUserType());
        adapter.context.startActivity(mIntent);
    }
}
