/*
 * Shows community members in leaderboard rows, starting from the fourth list entry; the first
 * three entries are skipped. It binds each row with a profile picture, a name, points and a rank
 * with an English ordinal suffix. Each row's tag stores the shifted list index, which
 * LeaderboardClickListener uses to open that member's profile.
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

public class CommunityLeaderboardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CommunityClientListDO.AllClient> items;

    /**
     * set Initial Data
     * @param context Context
     * @param items List<AllClient>
     */
    public CommunityLeaderboardAdapter(Context context, List<CommunityClientListDO.AllClient> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.campagin_leaderboard_list_raw, parent, false);
        return new CommunityLeaderboardAdapter.LeaderboardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        CommunityLeaderboardAdapter.LeaderboardHolder leaderboardHolder = (CommunityLeaderboardAdapter.LeaderboardHolder) holder;
        try {
            // Adapter positions are shifted by three, so row 0 shows items.get(3). getItemCount
            // shrinks the count by the same three to keep every index in range.
            int position = pos + 3;
            CommunityClientListDO.AllClient data = items.get(position);

            // An empty or missing picture URL falls back to a bundled user icon, so a recycled row
            // never keeps another member's picture.
            if(data.getClientProfilePic() != null && !data.getClientProfilePic().equalsIgnoreCase("")) {
                AppUtils.loadImageWithCallback(context, leaderboardHolder.profileImage, data.getClientProfilePic());
            }
            else {
                AppUtils.loadImageResource(context, leaderboardHolder.profileImage, R.drawable.ic_user_color);
            }

            if(data.getClientName() != null && !data.getClientName().equalsIgnoreCase("")) {
                leaderboardHolder.nameText.setText(data.getClientName());
            }
            else {
                leaderboardHolder.nameText.setText("");
            }

            if(data.getMemberPoint() != null && !data.getMemberPoint().equalsIgnoreCase("")) {
                // Present points get a suffix, for example "150" gives "150 Coins". Missing points
                // give a bare "0" without the suffix.
                leaderboardHolder.pointsText.setText(data.getMemberPoint() + " Coins");
            }
            else {
                leaderboardHolder.pointsText.setText("0");
            }

            if(data.getMemberRank() != null && !data.getMemberRank().equalsIgnoreCase("")) {
                // The suffix comes from the exact rank string, for example "1" gives "1st", "22"
                // gives "22nd", "23" gives "23rd" and "4" gives "4th". Every value not listed,
                // including non-numeric text, takes "th".
                switch (data.getMemberRank()) {
                    case "1":
                    case "21":
                    case "31":
                        leaderboardHolder.rankText.setText(data.getMemberRank() + "st");
                        break;
                    case "2":
                    case "22":
                        leaderboardHolder.rankText.setText(data.getMemberRank() + "nd");
                        break;
                    case "3":
                    case "23":
                        leaderboardHolder.rankText.setText(data.getMemberRank() + "rd");
                        break;
                    default:
                        leaderboardHolder.rankText.setText(data.getMemberRank() + "th");
                }
            }
            else {
                // A missing or empty rank is shown as "--".
                leaderboardHolder.rankText.setText("--");
            }

            /* Set Click Action */
            leaderboardHolder.container.setTag(position);
            leaderboardHolder.container.setOnClickListener(new LeaderboardClickListener(CommunityLeaderboardAdapter.this));
        }
        catch (Exception e) {
            // Any binding error is only logged; later fields of the row keep the previous values.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // For example a list of 5 entries gives 2 rows, showing entries 3 and 4. A list of 3 or
        // fewer gives 0 rows, because a negative count is not allowed.
        if(items.size() > 3) {
            return (items.size() - 3);
        }
        else {
            return 0;
        }
    }


    /**
     * Declare Views
     */
    public class LeaderboardHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView profileImage;
        public TextView rankText, nameText, pointsText;

        /**
         * Fonts are applied once per holder, so they persist across rebinds.
         */
        public LeaderboardHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            profileImage = itemView.findViewById(R.id.profileImg);
            nameText = itemView.findViewById(R.id.nameTxt);
            pointsText = itemView.findViewById(R.id.pointsTxt);
            rankText = itemView.findViewById(R.id.rankTxt);

            /* Apply Fonts */
            AppUtils.applyBoldTypeface(context, rankText);
            AppUtils.applySemiboldTypeface(context, nameText);
            AppUtils.applyRegularTypeface(context, pointsText);
        }
    }
}
