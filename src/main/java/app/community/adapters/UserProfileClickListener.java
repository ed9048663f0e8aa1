/*
 * Opens the community profile screen for a ClientAdapter row, sending the client's user id and
 * user type as extras.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class UserProfileClickListener implements View.OnClickListener {
    public final ClientAdapter adapter;
    public final int position;

    public UserProfileClickListener(ClientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent overwrites the adapter's shared profileIntent. The position was fixed at
        // construction, so the list must still hold that index.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
