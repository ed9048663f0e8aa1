/*
 * Opens the community profile of the client whose row was tapped, finding the client in the
 * adapter's list by the position stored in the view's tag.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;

    public ClientClickListener(ClientListAdapter clientListAdapter) {
        this.adapter=clientListAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set when ClientListAdapter bound the row; it indexes the
        // list as it stands at click time.
        int positon= (int) v.getTag();
        CommunityClientListDO.AllClient clientListDO = adapter.clients.get(positon);
        Intent intent = new Intent(adapter.context, CommunityProfileActivity.class);
        intent.putExtra("profileUserId", clientListDO.getClientUserId());
        intent.putExtra("profileUserType", clientListDO.getUserType());
        adapter.context.startActivity(intent);
    }

}
