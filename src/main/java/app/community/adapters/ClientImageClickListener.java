/*
 * Opens the community profile screen for the client at a fixed ClientListAdapter position when the
 * avatar is tapped, passing that client's user id and user type as extras.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientImageClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final int position;

    public ClientImageClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is stored on the adapter's shared profileIntent field, so each tap replaces
        // the intent built by the last profile tap on any row of that adapter.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
