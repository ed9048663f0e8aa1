/*
 * Fills a RecyclerView with membership plan cards, each showing the plan's name, category,
 * duration and price, plus a buy button whose look depends on a resource switch and the payment
 * flag. The plan list and sign-up settings are public fields, and the three click listeners
 * attached on every bind read them back through their adapter reference, together with the row
 * position stored in each view's tag. The card and the info label open plan details, while the buy
 * button leads to payment or an alert.
 */
package app.membership.subscriptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class MembershipPlanAdapter  extends RecyclerView.Adapter {

    public List<MembershipPlanDO> plans;
    public Context context;
    public boolean showStrikePrice = false;
    /**
     * Kept as a string; only "1" counts as enabled, both here and in
     * MembershipPaymentClickListener.
     */
    public String paymentFlag ;
    public String batchId;
    public String trainerId;
    public boolean isFromSignUp;

    public MembershipPlanAdapter(List<MembershipPlanDO> planDOList, boolean showStrikePrice, String paymentFlag, String trainerId, boolean isFromSignUp, String batchId, Context context) {
        this.plans = planDOList;
        this.showStrikePrice = showStrikePrice;
        this.paymentFlag = paymentFlag;
        this.trainerId = trainerId;
        this.isFromSignUp = isFromSignUp;
        this.batchId = batchId;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.gym_membership_item, parent, false);
        return new MembershipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MembershipViewHolder viewHolder = (MembershipViewHolder) holder;
        try {
            MembershipPlanDO membership = plans.get(position);
            viewHolder.titleView.setText(membership.getPlanName());
            viewHolder.typeView.setText(membership.getCategory());
            viewHolder.tenureView.setText("Duration : "+membership.getPlanPeriodUnits() + " " + membership.getPlanPeriodLength());
            String discountPrice = plans.get(position).getDiscountPrice();
            // An empty string, "0" or "None" means no discount, so the plan price is shown alone.
            // Otherwise, for a discount of 499 on a plan of 999, the new price reads "Rs. 499" and
            // the old price label shows "Rs. 999".
            if (discountPrice.equals("") || discountPrice.equals("0") || discountPrice.equals("None")) {
                viewHolder.newPriceView.setText("Rs. " + plans.get(position).getPlanPrice());
                viewHolder.oldPriceView.setVisibility(View.GONE);
            } else {
                viewHolder.newPriceView.setText("Rs. " + discountPrice);
                viewHolder.oldPriceView.setVisibility(View.VISIBLE);
                viewHolder.oldPriceView.setText("Rs. " + plans.get(position).getPlanPrice());
            }

            if (showStrikePrice) {
                AppUtils.hideViews(viewHolder.oldPriceView, viewHolder.newPriceView);
            }

            // The HIDE_PAYMENT string resource must be "0" for the buy button to appear at all;
            // any other value hides it whatever the payment flag is.
            if (context.getResources().getString(R.string.HIDE_PAYMENT).equalsIgnoreCase("0")) {
                if (paymentFlag != null && paymentFlag .equals("1")) {
                    AppUtils.showViews(viewHolder.buyButton);
                    viewHolder.buyButton.setText(context.getResources().getString(R.string.lbl_buy));
                    viewHolder.buyButton.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.buyButton.setBackgroundResource(R.drawable.rounded_corners);
                    viewHolder.buyButton.setPadding(20, 20, 20, 20);
                    // The cast needs rounded_corners to inflate to a GradientDrawable. If it does
                    // not, the ClassCastException ends the bind in the catch block below.
                    GradientDrawable drawable = (GradientDrawable) viewHolder.buyButton.getBackground();
                    drawable.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                } else {
                    AppUtils.showViews(viewHolder.buyButton);
                    // The button stays visible and clickable when payment is off; clicking it
                    // shows an alert instead of opening payment.
                    viewHolder.buyButton.setText("Payment Disabled");
                    viewHolder.buyButton.setTextColor(Color.parseColor("#000000"));
                    viewHolder.buyButton.setBackgroundResource(R.drawable.rounded_corners);
                    viewHolder.buyButton.setPadding(20, 20, 20, 20);
                    GradientDrawable drawable = (GradientDrawable) viewHolder.buyButton.getBackground();
                    drawable.setColor(ContextCompat.getColor(context, R.color.lightBgGray));
                }
            } else {
                AppUtils.hideViews(viewHolder.buyButton);
            }



            // Tags are rewritten on every bind because holders are recycled across positions. The
            // listeners read the tag on click to find the current plan.
            viewHolder.cardView.setTag(position);
            viewHolder.cardView.setOnClickListener(new MembershipDetailClickListener(this));
            viewHolder.infoView.setTag(position);
            viewHolder.infoView.setOnClickListener(new MembershipPlanClickListener(this));
            viewHolder.buyButton.setTag(position);
            viewHolder.buyButton.setOnClickListener(new MembershipPaymentClickListener(this));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        /**
         * buyButton and infoView are plain TextViews that serve as tappable labels.
         */
        public TextView tenureView, titleView, typeView, newPriceView, oldPriceView, buyButton, infoView;
        public CardView cardView;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            tenureView = itemView.findViewById(R.id.txtTenure);
            titleView = itemView.findViewById(R.id.txtMembershipTitle);
            typeView = itemView.findViewById(R.id.txtMembershipType);
            newPriceView = itemView.findViewById(R.id.txtNewPrice);
            oldPriceView = itemView.findViewById(R.id.txtOldPrice);
            buyButton = itemView.findViewById(R.id.btnBuy);
            infoView = itemView.findViewById(R.id.txtMembershipInfo);
            cardView = itemView.findViewById(sdk.chat.ui.R.id.container);
        }
    }

}
