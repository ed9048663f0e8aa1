/*
 * Binds a list of customer subscription records into card rows of a RecyclerView.
 * onCreateViewHolder inflates each card, and SubscriptionViewHolder looks up its views and sets
 * their typefaces once. onBindViewHolder then fills those views from the record at the row
 * position: it shows or hides the optional parts, colors the payment status, and tags three
 * clickable views with the position. The list and context passed to the constructor are shared by
 * binding, by the holder's typeface setup and by the click listeners, each of which is given the
 * adapter itself.
 */
package app.membership.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in getItemCount and onBindViewHolder, so it must be non-null once the
     * RecyclerView asks for rows; the constructor stores the caller's list reference.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;
    /**
     * Used for color resources and image loading here, and for typefaces in the holder
     * constructor.
     */
    public Context context;
    public Intent launchIntent;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns SubscriptionViewHolder
        // instances.
        SubscriptionViewHolder vh = ((SubscriptionViewHolder)holder);

        try {
            FCCustomerSubscriptionDO subscription = subscriptions.get(position);

            vh.planName.setText(subscription.getMembershipPlanName());
            vh.category.setText(subscription.getCategory());


            // The unit comes before the count with one space between, so a unit of Months and a
            // period of 3 read "Months 3".
            vh.tenure.setText(subscription.getPlanPeriodUnit() + " " +subscription.getPlanPeriod());


            // The plan status shows only when a payment status exists and, once trimmed, isn't
            // "Pending" in any case; the text shown comes from getDisplayStatus, not from the
            // value tested.
            if(subscription.getDisplayPaymentStatus() != null && !subscription.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")){
                AppUtils.showViews(vh.planStatus);
                vh.planStatus.setText(subscription.getDisplayStatus());
            }else{
                // Views hidden here are shown again in the data branches, so a recycled card
                // shows them for a later row that has data for them.
                AppUtils.hideViews(vh.planStatus);
            }

            // The price is concatenated as is after "Rs. ", so no number formatting or rounding
            // happens here.
            vh.price.setText("Rs. " + subscription.getTotalPrice());



            // A date counts as blank when it is null or only whitespace. With both dates the text
            // has two lines, with one date it has a single labeled line, and with neither the text
            // is cleared so a recycled card keeps no old date.
            if (subscription.getStartDate() != null && !subscription.getStartDate().trim().equalsIgnoreCase("")
                    && subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")) {
                vh.expiryDate.setText("Start Date - " + subscription.getStartDate() + "\nEnd Date - " + subscription.getEndDate());
            } else if (subscription.getStartDate() != null && !subscription.getStartDate().trim().equalsIgnoreCase("")) {
                vh.expiryDate.setText("Start Date - " + subscription.getStartDate());
            } else if (subscription.getEndDate() != null && !subscription.getEndDate().trim().equalsIgnoreCase("")) {
                vh.expiryDate.setText("End Date - " + subscription.getEndDate());
            } else {
                vh.expiryDate.setText("");
            }

            // The trainer block needs both an id and a name that are non-blank; otherwise the
            // whole layout, picture included, is hidden.
            if(subscription.getTrainerId() != null && !subscription.getTrainerId().trim().equalsIgnoreCase("")
                    && subscription.getTrainerName() != null && !subscription.getTrainerName().trim().equalsIgnoreCase("")){
                AppUtils.showViews(vh.trainerInfo);

                vh.trainerName.setText(subscription.getTrainerName().trim());

                // The picture is hidden when the URL is null or, after trimming and ignoring case,
                // equals this fixed address alone.
                if(subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.appbackend.example/static/") ) {
                    AppUtils.showViews(vh.trainerPic);
                    AppUtils.loadImageWithCallback(context, vh.trainerPic, subscription.getTrainerProfilePic());
                }else{
                    AppUtils.hideViews(vh.trainerPic);
                }

            }else{
                AppUtils.hideViews(vh.trainerInfo);
            }


            // Sessions show for any non-blank value other than "0", so "12" shows "12 Session"; "
            // 0 " is hidden too because the check trims.
            if(subscription.getNoOfSession() != null && !subscription.getNoOfSession().trim().equalsIgnoreCase("") && !subscription.getNoOfSession().trim().equalsIgnoreCase("0")){
                AppUtils.showViews(vh.noSession);
                vh.noSession.setText(subscription.getNoOfSession() + " Session");
            }else{
                AppUtils.hideViews(vh.noSession);
            }


            // Maps the two-letter payment code to a label and to the color of both the text and
            // the statusColor view; any other code changes neither view. A null code makes the
            // switch throw, which the catch below logs before the tags and listeners are set.
            switch (subscription.getPaymentStatus()){
                case "PI":
                    vh.paymentStatus.setText("View Payment Details");
                    vh.paymentStatus.setTextColor(context.getResources().getColor(R.color.white));
                    vh.statusColor.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case "FL":
                    vh.paymentStatus.setText("Payment Failed >");
                    vh.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentFailed));
                    vh.statusColor.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                    break;
                case "CN":
                    vh.paymentStatus.setText("Payment Cancelled >");
                    vh.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentFailed));
                    vh.statusColor.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                    break;
                case "PD":
                    vh.paymentStatus.setText("Payment Pending >");
                    vh.paymentStatus.setTextColor(context.getResources().getColor(R.color.paymentPending));
                    vh.statusColor.setBackgroundColor(context.getResources().getColor(R.color.paymentPending));
                    break;
                case "WF":
                    vh.paymentStatus.setText("Payment Write Off");
                    vh.paymentStatus.setTextColor(context.getResources().getColor(R.color.white));
                    vh.statusColor.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
            }

            // The click listeners read the row position back from the view tag.
            vh.card.setTag(position);
            // New listener objects are created on every bind, and each is given this adapter.
            vh.card.setOnClickListener(new SubscriptionSummaryClickListener(this));

            vh.paymentStatus.setTag(position);
            vh.paymentStatus.setOnClickListener(new SubscriptionPaymentClickListener(this));

            vh.trainerInfo.setTag(position);
            vh.trainerInfo.setOnClickListener(new SubscriptionTrainerClickListener(this));

        }catch (Exception e){
            // A failure anywhere in binding is only logged, so the row can be left partly filled.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_subscription_cell_new,parent,false);
        return new SubscriptionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return subscriptions.size();
    }


    /**
     * Inner rather than static, so its constructor can read the adapter's context for the
     * typefaces.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView planName;
        public TextView price;
        public TextView planStatus;
        public TextView tenure;
        public TextView tenureLabel;
        public TextView category;
        public TextView categoryLabel;
        public TextView expiryDate;
        public TextView paymentStatus;
        public RelativeLayout trainerInfo;
        public ImageView trainerPic;
        public TextView trainerName;
        public TextView noSession;
        public View statusColor;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            planName = itemView.findViewById(R.id.txtPlanName);
            paymentStatus = itemView.findViewById(R.id.txtPaymentStatus);
            price = itemView.findViewById(R.id.txtPrice);
            planStatus = itemView.findViewById(R.id.txtPlanStatus);
            tenure = itemView.findViewById(R.id.txtTenure);
            tenureLabel = itemView.findViewById(R.id.tenureLabel);
            category = itemView.findViewById(R.id.txtCategory);
            categoryLabel = itemView.findViewById(R.id.categoryLabel);
            card = itemView.findViewById(R.id.subscriptionCell);
            statusColor = itemView.findViewById(R.id.statusColorView);
            expiryDate=itemView.findViewById(R.id.txtExpiryDate);
            trainerInfo = itemView.findViewById(R.id.trainerInfoLayout);
            trainerPic = itemView.findViewById(R.id.imgTrainerPic);
            trainerName = itemView.findViewById(R.id.txtTrainerName);
            noSession = itemView.findViewById(R.id.txtNoSession);


            // Typefaces are set once per holder, not per bind, because they don't depend on row
            // data; this needs the adapter's context, which the constructor assigns before any
            // holder exists.
            AppUtils.applyBoldTypeface(context,planName,paymentStatus,planStatus);
            AppUtils.applyRegularTypeface(context,category,tenure,price,expiryDate,trainerName);
        }

    }

    /**
     * The list is kept by reference, so later changes to it need one of RecyclerView's notify
     * calls before they show.
     */
    public SubscriptionAdapter(List<FCCustomerSubscriptionDO> subscriptions, Context context, int type) {
        this.subscriptions = subscriptions;
        this.context = context;
    }

}
