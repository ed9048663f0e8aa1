/*
 * ClientListAdapter sets this on the name label. It builds the profile intent the same way as the
 * avatar listener, with the client's user id and user type as extras.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Listener for the client name that opens the profile screen
 * for the item at a given position.
 */
public class ClientNameClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final int position;

    public ClientNameClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Overwrites the adapter's shared profileIntent before starting it from the adapter's
        // context. The position is the one fixed at bind time and is not read again from the
        // holder.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
