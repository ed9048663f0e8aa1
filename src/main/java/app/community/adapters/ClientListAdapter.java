/*
 * A RecyclerView adapter that lists community clients, each row with an avatar, a name, an action
 * label and a cancel label. onBindViewHolder sets the action text and the visible labels from the
 * client's mutual status. It then attaches new click listeners that hold this adapter and the row
 * position. Those listeners read the public clients, context and listener fields, and the profile
 * listeners also write profileIntent, so these fields act as shared state. What an action tap does
 * is decided later from the label text written here.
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

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {
    /**
     * Backing list, assigned as given in the constructor. The item count and every row lookup read
     * it directly, so code that changes it must notify the adapter before rows reflect the change.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    /**
     * Receives the action and cancel callbacks from the row listeners, each with an action name
     * and an integer code.
     */
    public ViewActionListener listener;
    public Context context;
    /**
     * Written by the avatar and name listeners just before they start the profile screen.
     */
    public Intent profileIntent;

    public ClientListAdapter(Context context, ArrayList<CommunityClientListDO.AllClient> list, ViewActionListener listener) {
        this.context = context;
        this.clients = list;
        this.listener = listener;
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int parameter is the view type that RecyclerView passes. It is not used, so every
        // row shares one layout.
        View convertView = LayoutInflater.from(context).inflate(R.layout.community_client_list, parent, false);
        return new ClientViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        // Any exception thrown while binding is caught and logged. The row stays as far as binding
        // had got, and the list does not crash.
        try {
            final CommunityClientListDO.AllClient item = clients.get(position);
            // Falls back to the built-in user icon when the picture is null, empty, or exactly a
            // fixed base address that names no image file. The comparisons ignore case.
            if (item.getClientProfilePic() != null && !item.getClientProfilePic().equalsIgnoreCase("")
                    && !item.getClientProfilePic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                AppUtils.loadImageWithCallback(context, holder.avatarView, item.getClientProfilePic());
            } else {
                holder.avatarView.setImageResource(R.drawable.ic_user_color);
            }

            // A null or blank name leaves the name view's text unchanged.
            if (item.getClientName() != null && !item.getClientName().trim().equalsIgnoreCase("")) {
                holder.nameView.setText(item.getClientName());
            }

            // Maps the status to the label. "Requested" shows "Requested" with cancel, and
            // "Received" shows "Accept" with cancel. "FollowBack" and "Following" show "Follow
            // Back" and "Following" without cancel. For example, status "Received" gives the text
            // "Accept", which ClientActionClickListener reports as code 1.
            if (item.getMutualStatus()!= null) {
                if(item.getMutualStatus().equalsIgnoreCase("Requested")) {
                    holder.actionView.setText("Requested");
                    AppUtils.showViews(holder.actionView, holder.cancelView);
                }else if(item.getMutualStatus().equalsIgnoreCase("Received")) {
                    holder.actionView.setText("Accept");
                    AppUtils.showViews(holder.cancelView, holder.actionView);
                } else if(item.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    holder.actionView.setText("Follow Back");
                    AppUtils.showViews(holder.actionView);
                    AppUtils.hideViews(holder.cancelView);
                } else if(item.getMutualStatus().equalsIgnoreCase("Following")) {
                    holder.actionView.setText("Following");
                    AppUtils.showViews(holder.actionView);
                    AppUtils.hideViews(holder.cancelView);
                }  else if(!item.getMutualStatus().equalsIgnoreCase("SelfProfile") &&
                        !item.getUserType().trim().equalsIgnoreCase("Gym")) {
                    // Reached for any status other than the four above, provided it is not
                    // "SelfProfile" and the trimmed user type is not "Gym". Both branches show a
                    // "Follow" label and hide the cancel view.
                    if(item.getMutualStatus().equalsIgnoreCase("Follow")) {
                        holder.actionView.setText("Follow");
                        AppUtils.showViews(holder.actionView);
                        AppUtils.hideViews(holder.cancelView);
                    }else {
                        holder.actionView.setText("Follow");
                        AppUtils.showViews(holder.actionView);
                        AppUtils.hideViews(holder.cancelView);
                    }
                } else {
                    // Own profile or gym: no follow actions are shown
                    holder.actionView.setText("Following");
                    AppUtils.hideViews(holder.cancelView, holder.actionView);
                }
            } else {
                // A null status shows a "Follow" label without the cancel view, with no check of
                // the user type.
                holder.actionView.setText("Follow");
                AppUtils.showViews(holder.actionView);
                AppUtils.hideViews(holder.cancelView);
            }

            // Listeners are created again on every bind with the bound position, replacing those
            // from any earlier use of this recycled holder.
            holder.avatarView.setOnClickListener(new ClientImageClickListener(this, position));

            holder.nameView.setOnClickListener(new ClientNameClickListener(this, position));

            holder.actionView.setOnClickListener(new ClientActionClickListener(this, holder, position));

            // The cancel listener keeps the item itself and checks its status when tapped. Only
            // "Requested" and "Received" rows make the cancel view visible here.
            holder.cancelView.setOnClickListener(new MutualCancelClickListener(this, item, position));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * A non-static inner class, so its constructor can use the adapter's context to apply
     * typefaces.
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
            // The regular typeface is applied to the action label and then replaced by bold. The
            // name and cancel labels keep the regular typeface.
            AppUtils.applyRegularTypeface(context, nameView, actionView, cancelView);
            AppUtils.applyBoldTypeface(context, actionView);
        }
    }
}
