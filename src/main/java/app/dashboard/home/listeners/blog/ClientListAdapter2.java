/*
 * Fills RecyclerView rows with a community client's name and profile picture. Each bind tags the
 * row container with its position and attaches a ClientItemClickListener, which uses that tag plus
 * the adapter's public context and clients fields to open the client's profile. Rows are inflated
 * through CalorieCalculator.inflate, and the name text gets the regular typeface from the
 * adapter's context.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class ClientListAdapter2 extends RecyclerView.Adapter<ClientListAdapter2.ClientViewHolder> {

    public Context context;
    public List<CommunityClientListDO.AllClient> clients;

    public ClientListAdapter2(Context context, List<CommunityClientListDO.AllClient> clients) {
        this.clients = clients;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public void onBindViewHolder(ClientViewHolder clientViewHolder, int position) {
        try {
            CommunityClientListDO.AllClient client = clients.get(position);
            clientViewHolder.nameText.setText(client.getClientName());
            AppUtils.loadImageWithCallback(context, clientViewHolder.clientImage, client.getClientProfilePic());

            // The tag must be an Integer, since the click listener casts it straight to int.
            clientViewHolder.container.setTag(position);
            clientViewHolder.container.setOnClickListener(new ClientItemClickListener(this));
        } catch (Exception e) {
            // Any error while binding, such as a missing view, is only logged, so that row may
            // stay partly filled and without a click handler.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CalorieCalculator
                .inflate(parent, R.layout.home_member_list_item, parent, false);
        return new ClientViewHolder(itemView);
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView clientImage;
        public LinearLayout container;

        public ClientViewHolder(View view) {
            super(view);
            nameText = (TextView) itemView.findViewById(R.id.name);
            clientImage = (ImageView) itemView.findViewById(R.id.img);
            container = (LinearLayout) itemView.findViewById(sdk.chat.ui.R.id.container);
            AppUtils.applyRegularTypeface(context, nameText);
        }
    }

}
