/*
 * Opens the profile screen for the leaderboard member whose row was clicked. The row's tag already
 * holds the shifted list index, so the listener looks up the member directly and passes the
 * member's id and user type as intent extras.
 */
package app.campaign.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class LeaderboardClickListener implements View.OnClickListener {
    public final CommunityLeaderboardAdapter adapter;

    /**
     * Set Initiate data
     * @param adapter CommunityLeaderboardAdapter
     */
    public LeaderboardClickListener(CommunityLeaderboardAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On Click
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // Reads the tag set in CommunityLeaderboardAdapter, which already includes the +3 shift;
        // adding it again would open the wrong member.
        int position = (int) view.getTag();
        CommunityClientListDO.AllClient data = adapter.items.get(position);

        Intent mIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // These extra keys are read by the profile screen, so they have to match its lookups.
        mIntent.putExtra("profileUserId", data.getClientUserId());
        mIntent.putExtra("profileUserType", data.getUserType());
        adapter.context.startActivity(mIntent);
    }
}
