/*
 * Opens a community profile when a client row is tapped. It reads the position that
 * ClientListAdapter2 stored in the view's tag, looks up that client in the adapter's list, and
 * starts CommunityProfileActivity with the client's user id and user type as extras.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientItemClickListener implements View.OnClickListener {
    public final ClientListAdapter2 adapter;

    public ClientItemClickListener(ClientListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        CommunityClientListDO.AllClient client = adapter.clients.get(position);

        Intent toProfile = new Intent(adapter.context, CommunityProfileActivity.class);
        toProfile.putExtra("profileUserId", client.getClientUserId());
        toProfile.putExtra("profileUserType", client.getUserType());
        adapter.context.startActivity(toProfile);
    }
}
