/*
 * Shows community winners, one row per list entry, each with a rank image, a profile picture, a
 * name and points. Missing images fall back to bundled drawables and missing texts to empty or
 * suffixed strings. Each row's tag stores its list position, which WinnerClickListener reads to
 * open the member's profile.
 */
package app.campaign.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class CommunityWinnerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CommunityClientListDO.AllClient> items;

    /**
     * set Initial Data
     * @param context Context
     * @param items List<AllClient>
     */
    public CommunityWinnerAdapter(Context context, List<CommunityClientListDO.AllClient> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.campaign_winner_list_raw, parent, false);
        return new WinnerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerHolder winnerHolder = (WinnerHolder) holder;
        try {
            CommunityClientListDO.AllClient data = items.get(position);

            // Only null triggers the bundled cup image; an empty string is passed on to the loader
            // as a URL.
            if(data.getRankImg() != null) {
                AppUtils.loadImageWithCallback(context, winnerHolder.winnerImage, data.getRankImg());
            }
            else {
                AppUtils.loadImageResource(context, winnerHolder.winnerImage, R.drawable.cup_icon);
            }

            // Same rule as the rank image: only a null picture falls back to the bundled user
            // icon.
            if(data.getClientProfilePic() != null) {
                AppUtils.loadImageWithCallback(context, winnerHolder.profileImage, data.getClientProfilePic());
            }
            else {
                AppUtils.loadImageResource(context, winnerHolder.profileImage, R.drawable.ic_user_color);
            }

            // Null names become empty text, so a recycled row does not keep the previous name.
            winnerHolder.clientNameText.setText(data.getClientName() == null ? "" : data.getClientName());
            // For example points "120" give "120 Coins"; null points give empty text.
            winnerHolder.clientPointsText.setText(data.getMemberPoint() != null ? data.getMemberPoint() + " Coins" : "");

            /* Set Click Action */
            winnerHolder.container.setTag(position);
            winnerHolder.container.setOnClickListener(new WinnerClickListener(CommunityWinnerAdapter.this));
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, including the entries the leaderboard adapter skips.
        return items.size();
    }


    /**
     * Declare Views
     */
    public class WinnerHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView clientNameText, clientPointsText;
        public ImageView winnerImage, profileImage;

        /**
         * Fonts are applied once per holder, so they persist across rebinds.
         */
        public WinnerHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            winnerImage = itemView.findViewById(R.id.winnerImg);
            profileImage = itemView.findViewById(R.id.profileImg);
            clientNameText = itemView.findViewById(R.id.txtClientName);
            clientPointsText = itemView.findViewById(R.id.txtClientPoints);

            /* Apply Fonts */
            AppUtils.applySemiboldTypeface(context, clientNameText);
            AppUtils.applyRegularTypeface(context, clientPointsText);
        }
    }
}
