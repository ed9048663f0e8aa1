/*
 * Shows one row per campaign activity with its name, its daily coin value, the coins earned and an
 * earned or not-earned icon. Each text field falls back to a fixed value when its source is null
 * or empty. Every branch sets the text, so a recycled row never shows the previous item's values.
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

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatus;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class CampaignPointStatusAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CampaignCustomerEarnedPointStatus> items;

    /**
     * set Initial Data
     * @param context Context
     * @param items ArrayList<CampaignCustomerEarnedPointStatus>
     */
    public CampaignPointStatusAdapter(Context context, ArrayList<CampaignCustomerEarnedPointStatus> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.campaign_point_status_list_raw, parent, false);
        return new CampaignPointStatusAdapter.PointStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        CampaignPointStatusAdapter.PointStatusHolder pointStatusHolder = (CampaignPointStatusAdapter.PointStatusHolder) holder;
        try {
            CampaignCustomerEarnedPointStatus data = items.get(pos);

            // The explicit empty text in the else branch clears the name left by the previous item
            // bound to this holder.
            if(data.getActivityName() != null && !data.getActivityName().equalsIgnoreCase("")) {
                pointStatusHolder.activityNameText.setText(data.getActivityName());
            }
            else {
                pointStatusHolder.activityNameText.setText("");
            }

            // The value is shown as stored with a plural suffix, for example "5" gives "5 Coins".
            // A null or empty value gives the fixed text "0 Coin" in the singular.
            if(data.getDailyPoints() != null && !data.getDailyPoints().equalsIgnoreCase("")) {
                pointStatusHolder.activityPointsText.setText(data.getDailyPoints() + " Coins");
            }
            else {
                pointStatusHolder.activityPointsText.setText("0" + " Coin");
            }

            // Same rule as the daily points, for example "12" gives "12 Coins" and an empty value
            // gives "0 Coin".
            if(data.getEarnedCoins() != null && !data.getEarnedCoins().equalsIgnoreCase("")) {
                pointStatusHolder.earnedPointsText.setText(data.getEarnedCoins() + " Coins");
            }
            else {
                pointStatusHolder.earnedPointsText.setText("0" + " Coin");
            }

            // The status icon shows for every row: earned or not earned.
            pointStatusHolder.statusImage.setVisibility(View.VISIBLE);

            // Only the exact string "1" counts as earned; any other value, such as "0" or "true",
            // loads the other icon. A null value throws here, and the catch below logs it after
            // the three texts are already set.
            if (data.getIsEarned().equals("1")) {
                AppUtils.loadImageResource(context, pointStatusHolder.statusImage, R.drawable.checkin_success);
            }
            else {
                AppUtils.loadImageResource(context, pointStatusHolder.statusImage, R.drawable.log_delete_icon);
            }
        }
        catch (Exception e) {
            // Errors are only logged, so a failing row keeps the icon from the previous item bound
            // to this holder.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, one row per entry with no offset.
        return (items.size());
    }


    /**
     * Declare Views
     */
    public class PointStatusHolder extends RecyclerView.ViewHolder {
        /**
         * The container is looked up but not read anywhere in this adapter.
         */
        public LinearLayout container;
        public TextView activityNameText, activityPointsText, earnedPointsText;
        public ImageView statusImage;

        public PointStatusHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            activityNameText = itemView.findViewById(R.id.activityName);
            activityPointsText = itemView.findViewById(R.id.activityPoints);
            earnedPointsText = itemView.findViewById(R.id.earnedPoints);
            statusImage = itemView.findViewById(R.id.statusImg);

            /* Apply Fonts */
            AppUtils.applySemiboldTypeface(context, activityNameText);
            AppUtils.applyRegularTypeface(context, activityPointsText, earnedPointsText);
        }
    }
}
