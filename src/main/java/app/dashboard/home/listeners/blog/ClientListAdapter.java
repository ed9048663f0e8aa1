/*
 * Shows community clients in a RecyclerView as rows with a profile picture and a name, each row
 * opening that client's profile through ClientClickListener. The list and context come from the
 * constructor. Binding reads the item at the position, fills or resets each view, and tags the row
 * container with the position that the click listener reads back.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.hnw.dancity.R;

import app.util.Logger;
import app.util.AppUtils;

import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter {

    public List<CommunityClientListDO.AllClient> clients;
    public Context context;

    /**
     * This is an inner class that reads the adapter's context when it is built, so the context
     * must be set before the first holder is created; the constructor does this.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder{

        public ImageView profileImage;
        public TextView nameView;
        public LinearLayout container;

        public ClientViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container);
            profileImage=itemView.findViewById(R.id.trainerImg);
            nameView=itemView.findViewById(R.id.txtTrainerName);
            AppUtils.applyRegularTypeface(context, nameView);
        }
    }

    public ClientListAdapter(Context context, List<CommunityClientListDO.AllClient> clients) {
        this.context=context;
        this.clients=clients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.live_trainer_item, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClientViewHolder holder = (ClientViewHolder) viewHolder;
        try {
            final CommunityClientListDO.AllClient clientListDO = clients.get(position);

            // Null and empty picture URLs both fall back to the bundled user icon. Setting an
            // image in each branch keeps a recycled row from showing the previous client's
            // picture.
            if (clientListDO.getClientProfilePic() != null && !clientListDO.getClientProfilePic().equalsIgnoreCase("")) {
                AppUtils.loadImageWithCallback(context, holder.profileImage, clientListDO.getClientProfilePic());
            }
            else
            {
                holder.profileImage.setImageResource( R.drawable.ic_user_color);
            }

            if (clientListDO.getClientName() != null && !clientListDO.getClientName().equalsIgnoreCase(""))
            {
                // Showing the view again is needed because a recycled holder may have had its name
                // hidden by an earlier binding.
                AppUtils.showViews(holder.nameView);
                holder.nameView.setText(clientListDO.getClientName());
            }
            else
            {
                AppUtils.hideViews(holder.nameView);
            }

            holder.container.setTag(position);
            holder.container.setOnClickListener(new ClientClickListener(this));
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }
}
