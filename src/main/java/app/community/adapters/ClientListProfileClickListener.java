/*
 * Opens the community profile screen for the ClientAdapter row at a fixed position, passing that
 * client's user id and user type as extras. The intent is kept in the adapter's profileIntent
 * field.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientListProfileClickListener implements View.OnClickListener {
    public final ClientAdapter adapter;
    public final int position;

    public ClientListProfileClickListener(ClientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // The position is captured when the listener is made, so the list must still hold an item
        // at that index when the view is tapped, otherwise get throws.
        adapter.profileIntent.putExtra("profileUserId",
                adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType",
                adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
