/*
 * Binds each CommunityClientListDO.AllClient to a row. The avatar loads only when
 * PostListAdapter.hasMedia accepts the url, otherwise a default icon is set. A missing name shows
 * as empty text, and the action label comes from the mutual status. Three separate listener
 * objects are built with this adapter and the row position, which lets them read the public fields
 * such as clients, context and listener. An exception during binding is logged and leaves that row
 * partly bound.
 */
package app.community.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

/**
 * Lists the gym's members with an avatar, name and follow action (home screen and friends list);
 * the picture and name open the member's profile, the action label goes to the listener through
 * ClientListActionClickListener.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ClientViewHolder> {
    /**
     * The click listeners get only the adapter and a position, and read the clicked row from this
     * list.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ViewActionListener listener;
    public Context context;
    public Intent profileIntent;
    /** The kind of list shown, as the caller names it (the home screen passes "1"). */
    public String listType;

    public ClientAdapter(Context context, ArrayList<CommunityClientListDO.AllClient> clients, ViewActionListener listener, String listType) {
        this.context = context;
        this.clients = clients;
        this.listener = listener;
        this.listType = listType;
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_client_list, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        try {
            CommunityClientListDO.AllClient item = clients.get(position);
            // This uses the post adapter's rule, so a blank url or its empty-media base counts as
            // no picture.
            if (PostListAdapter.hasMedia(item.getClientProfilePic())) {
                AppUtils.loadImageWithCallback(context, holder.avatarView, item.getClientProfilePic());
            } else {
                holder.avatarView.setImageResource(R.drawable.ic_user_color);
            }
            holder.nameView.setText(item.getClientName() == null ? "" : item.getClientName());

            // The label is what ClientListActionClickListener turns into the action code.
            String status = item.getMutualStatus() == null ? "Follow" : item.getMutualStatus();
            // The cancel view is hidden and the action view shown on every bind. That way a
            // recycled row that last showed a SelfProfile item gets its action label back.
            AppUtils.hideViews(holder.cancelView);
            AppUtils.showViews(holder.actionView);
            // Matching ignores case. For example, "received" shows "Accept", "followback" shows
            // "Follow Back", and any unknown status falls through to "Follow".
            if (status.equalsIgnoreCase("Requested")) {
                holder.actionView.setText("Requested");
            } else if (status.equalsIgnoreCase("Received")) {
                holder.actionView.setText("Accept");
            } else if (status.equalsIgnoreCase("FollowBack")) {
                holder.actionView.setText("Follow Back");
            } else if (status.equalsIgnoreCase("Following")) {
                holder.actionView.setText("Following");
            } else if (status.equalsIgnoreCase("SelfProfile")) {
                // A user's own row shows no action label at all.
                AppUtils.hideViews(holder.actionView);
            } else {
                holder.actionView.setText("Follow");
            }

            // The avatar and the name use different listener classes, although both get the same
            // adapter and position.
            holder.avatarView.setOnClickListener(new ClientListProfileClickListener(this, position));
            holder.nameView.setOnClickListener(new UserProfileClickListener(this, position));
            holder.actionView.setOnClickListener(new ClientListActionClickListener(this, holder, position));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * Non-static so the constructor can use the adapter's context when setting typefaces.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView actionView;
        public TextView cancelView;

        public ClientViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.clientProfile);
            nameView = view.findViewById(R.id.userName);
            actionView = view.findViewById(R.id.txtAccept);
            cancelView = view.findViewById(R.id.txtCancel);
            // Bold is applied after regular, so the action view ends up bold while the name and
            // cancel views stay regular.
            AppUtils.applyRegularTypeface(context, nameView, actionView, cancelView);
            AppUtils.applyBoldTypeface(context, actionView);
        }
    }
}
