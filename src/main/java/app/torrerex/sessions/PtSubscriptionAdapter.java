/*
 * Lists a customer's PT subscriptions, each row showing trainer picture and name, plan name,
 * validity dates and payment status. The view holder finds views and sets typefaces once per
 * created row; onBindViewHolder fills them from the subscription at the position and hides any
 * view whose source value is missing or blank. Tapping a row goes through
 * SubscriptionClickListener, which reads the position from the container's tag and opens the
 * details screen with that subscription. The context and subscriptions fields are public because
 * that listener reads them.
 */
package app.torrerex.sessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.PTCustomerSubscriptions;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class PtSubscriptionAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PTCustomerSubscriptions> subscriptions;

    public PtSubscriptionAdapter(Context context, List<PTCustomerSubscriptions> dataSet) {

        this.context = context;
        this.subscriptions = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ptsubscription_list_raw, parent, false);

        return new SubscriptionViewHolder(view);
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainContainer;
        public TextView trainerNameView, planNameView, validityView, paymentStatusView;
        public ImageView trainerImageView, viewImage;

        public SubscriptionViewHolder(View itemView) {

            super(itemView);

            mainContainer = itemView.findViewById(R.id.mainContainer);
            trainerNameView = itemView.findViewById(R.id.txtTrainerName);
            trainerImageView = itemView.findViewById(R.id.trainerProfileImg);
            planNameView = itemView.findViewById(R.id.txtPlanName);
            validityView = itemView.findViewById(R.id.txtValidityDate);
            paymentStatusView = itemView.findViewById(R.id.txtPaymentStatus);
            viewImage = itemView.findViewById(R.id.viewImg);

            AppUtils.applySemiboldTypeface(context, planNameView, paymentStatusView);
            AppUtils.applyRegularTypeface(context, trainerNameView);
            AppUtils.applyLightTypeface(context, validityView);
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;

        try {

            final PTCustomerSubscriptions subscriptionsData = subscriptions.get(position);

            // the bare static folder URL means no profile picture was set
            if (subscriptionsData.getTrainerProfilePic().trim() != null && !subscriptionsData.getTrainerProfilePic().trim().equalsIgnoreCase("") && !subscriptionsData.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {

                // Only the picture URL is passed trimmed; the other text values below are checked
                // trimmed but displayed as they came.
                AppUtils.loadImageWithCallback(context, viewHolder.trainerImageView, subscriptionsData.getTrainerProfilePic().trim());
            } else {

                AppUtils.hideViews(viewHolder.trainerImageView);
            }

            // Unlike the picture check, this one tests for null before trimming, so a null name
            // hides the view instead of throwing; the plan name, dates and display status checks
            // below do the same.
            if (subscriptionsData.getTrainerName() != null && !subscriptionsData.getTrainerName().trim().equalsIgnoreCase("")) {

                // The text is the lbl_trainer string, then " - ", then the untrimmed trainer name.
                viewHolder.trainerNameView.setText(context.getResources().getString(R.string.lbl_trainer) + " - " + subscriptionsData.getTrainerName());
            } else {

                AppUtils.hideViews(viewHolder.trainerNameView);
            }

            if (subscriptionsData.getMembershipPlanName() != null && !subscriptionsData.getMembershipPlanName().trim().equalsIgnoreCase("")) {

                viewHolder.planNameView.setText(subscriptionsData.getMembershipPlanName());
            } else {

                AppUtils.hideViews(viewHolder.planNameView);
            }

            // Both dates must be present and non-blank, or the whole validity line is hidden; with
            // start A and end B the text reads "PT Subscription vaild from A to B".
            if (subscriptionsData.getEndDate() != null && !subscriptionsData.getEndDate().trim().equalsIgnoreCase("") && subscriptionsData.getStartDate() != null && !subscriptionsData.getStartDate().trim().equalsIgnoreCase("")) {

                viewHolder.validityView.setText("PT Subscription vaild from " + subscriptionsData.getStartDate() + " to " + subscriptionsData.getEndDate());
            } else {

                AppUtils.hideViews(viewHolder.validityView);
            }

            // Matching is exact and case-sensitive: each status accepts a two-letter code, a
            // capitalised word and an upper-case word, so a value such as "paid" falls to default
            // and leaves the text and color as they were. A null status throws here and is caught
            // below, skipping every step after it.
            switch (subscriptionsData.getPaymentStatus()) {

                case "PI":

                case "Paid":

                case "PAID":

                    viewHolder.paymentStatusView.setText("Paid");

                    viewHolder.paymentStatusView.setBackgroundColor(context.getResources().getColor(R.color.paymentPaid));

                    break;
                case "FL":

                case "Failed":

                case "FAILED":

                    viewHolder.paymentStatusView.setText("Failed");

                    viewHolder.paymentStatusView.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));

                    break;
                case "CN":

                case "Cancelled":

                case "CANCELLED":

                    viewHolder.paymentStatusView.setText("Cancelled");

                    // Cancelled reuses the failed color; only the label differs.
                    viewHolder.paymentStatusView.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));

                    break;
                case "PD":

                case "Pending":

                case "PENDING":

                    viewHolder.paymentStatusView.setText("Pending");

                    // Pending takes the graphHighColor resource rather than one of the payment
                    // colors.
                    viewHolder.paymentStatusView.setBackgroundColor(context.getResources().getColor(R.color.graphHighColor));

                    break;
                default:
                    break;
            }

            // This runs after the switch and replaces its text with the display payment status. It
            // hides the whole status view when the display payment status is empty, though a color
            // from the switch may stay.
            if (subscriptionsData.getDisplayPaymentStatus() != null && !subscriptionsData.getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {

                viewHolder.paymentStatusView.setText(subscriptionsData.getDisplayPaymentStatus());
            } else {

                AppUtils.hideViews(viewHolder.paymentStatusView);
            }

            // The tag carries the position to SubscriptionClickListener, which holds only the
            // adapter and so must read the row from the clicked view.
            viewHolder.mainContainer.setTag(position);

            viewHolder.mainContainer.setOnClickListener(new SubscriptionClickListener(this));

        } catch (Exception e) {
            // Exceptions from any step, such as a null picture URL or payment status, are logged,
            // and the steps after the failing one, including attaching the click listener, are
            // skipped for this row.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {

        return subscriptions.size();
    }
}
