/*
 * Lists campaign point transactions, one row per entry, with a signed and colored point value, a
 * description and a date. A credit flag decides the sign and color. Description and date are
 * written only when present, and every error during binding is logged instead of thrown.
 */
package app.campaign.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPoints;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class CampaignPointsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CampaignCustomerPoints> items;

    /**
     * set Initial Data
     * @param context  Context
     * @param items List<CampaignCustomerPoints>
     */
    public CampaignPointsAdapter(Context context, List<CampaignCustomerPoints> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.campaign_points_list_raw, parent, false);
        return new PointsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsHolder pointsHolder = (PointsHolder) holder;
        try {
            CampaignCustomerPoints data = items.get(position);

            // With no else branch, a null or empty description leaves the text view untouched.
            if(data.getActivityDes() != null && !data.getActivityDes().toString().equalsIgnoreCase("")) {
                pointsHolder.descriptionText.setText(data.getActivityDes());
            }

            // The flag is compared ignoring case, so only "1" counts as a credit. For example a
            // credit of point "20" shows "+20" in green, and any other flag value shows "-20" in
            // red. A null flag throws and the catch below logs it.
            if(data.getIsCredit().equalsIgnoreCase("1")) {
                pointsHolder.pointText.setText("+" + data.getActivityPoint());
                pointsHolder.pointText.setTextColor(ContextCompat.getColor(context,R.color.green));
            }
            else {
                pointsHolder.pointText.setText("-" + data.getActivityPoint());
                pointsHolder.pointText.setTextColor(ContextCompat.getColor(context,R.color.red));
            }

            // Like the description, an empty date leaves the text view as it was.
            if(data.getActivityDate() != null && !data.getActivityDate().equalsIgnoreCase("")) {
                pointsHolder.dateText.setText(data.getActivityDate());
            }
        }
        catch (Exception e) {
            // A failure stops the bind at that step; fields after it are not written.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry with no offset.
        return items.size();
    }


    /**
     * Declare Views
     */
    public class PointsHolder extends RecyclerView.ViewHolder {
        /**
         * Three text views reused across every bind of the holder.
         */
        public TextView pointText, descriptionText, dateText;

        public PointsHolder(View itemView) {
            super(itemView);
            pointText = itemView.findViewById(R.id.pointTxt);
            descriptionText = itemView.findViewById(R.id.descriptionTxt);
            dateText = itemView.findViewById(R.id.dateTxt);

            /* Apply Fonts */
            AppUtils.applyRegularTypeface(context, pointText, descriptionText);
            AppUtils.applyLightTypeface(context, dateText);
        }
    }
}
