/*
 * Shows the order summary for one membership plan, lets the user apply or remove a coupon, creates
 * the subscription and hands off to the payment screen. onCreate reads the plan, trainer, batch
 * and coupon settings from the Intent and calls fetchOrderSummary. The responses come back as
 * EventBus events: receivedMasterResponse stores the summary and calls populateDetails,
 * subscriptionAdded starts payment or shows a success dialog, and onError reports a failure. The
 * payment result returns through onActivityResult, and completeFlow ends the flow, either by going
 * home after sign-up or by setting AppApplication.subscriptionCompleted so that this screen
 * finishes on its next resume. The fields couponCode, couponApplied and summary are shared by all
 * of these steps and are rewritten on each new summary.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionInstallmentDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionSummaryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.shared.core.network.api.fitnesscenter.OrderSummaryCallback;
import app.view.subscriptions.InstallmentClickListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

/**
 * Implements View.OnClickListener so that one onClick switch on the view id handles every button
 * registered in onCreate.
 */
public class SubscriptionSummaryActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView navTitleText, membershipTitleText, membershipTypeText, tenureText, oldPriceText, newPriceText, appliedCodeText, totalTenureText, totalPriceText,
            trainerNameText, installmentsLabel, noSessionText, planStatusText, expiryDateText, subscriptionDetailButton, finalAmountText,
            finalAmountLabel, couponPriceText, couponPriceLabel, billPriceText, oldPriceLabel, billDetailsButton, couponMessageText;
    public Button buyNowButton;
    public ImageButton backButton;
    /**
     * The last order summary received; it stays null until the first response arrives, and
     * onResume and the purchase methods depend on that.
     */
    public SubscriptionSummaryDO summary;
    public EditText couponCodeInput;
    public ImageView trainerImage, removeCouponButton;
    public RelativeLayout codeAppliedLayout, mainContainer;
    public TextView applyCouponButton, trainerNameLabel;
    public RecyclerView installmentsList;
    public LinearLayout navBarLayout, enterCodeLayout, trainerLayout, installmentsLayout, billLayout, billDetailsLayout;
    public CardView membershipCard, buttonLayout;
    public NestedScrollView scrollView;
    /**
     * Passed unchanged as the status argument of the success dialog that subscriptionAdded shows
     * when nothing is left to pay.
     */
    public int statusCode = 1;
    public boolean isFromSignUp = false;
    /**
     * Each value is sent with every order summary request. couponCode holds the code to send;
     * after each response populateDetails sets it to the code the server reports as applied.
     */
    public String trainerId = "", couponCode = "", membershipPlanId = "", subscriptionId = "";
    public boolean enableCoupon = true;
    public String batchId = "";
    public String subscriptionStartDate = "";
    public String classSessionType = "";
    /**
     * Set only by populateDetails; createSubscription and subscriptionAdded check it to spot a
     * zero-cost order after a discount.
     */
    public boolean couponApplied = false;
    public boolean classAttend = false;

    /**
     * Request code that onActivityResult matches to recognise the result from the payment screen.
     */
    public static int PAYMENT_REQUEST_CODE = 7777;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The whole setup runs inside one try, so if any step throws, the remaining views are
            // left unbound and their listeners unset.
            setContentView(R.layout.activity_subscription_summary);
            billLayout = findViewById(R.id.billLayout);
            billDetailsLayout = findViewById(R.id.billDetailsLayout);
            finalAmountText = findViewById(R.id.finalAmtTxt);
            finalAmountLabel = findViewById(R.id.finalAmtL);
            couponPriceText = findViewById(R.id.couponPriceTxt);
            couponPriceLabel = findViewById(R.id.couponPriceL);
            billPriceText = findViewById(R.id.oldPriceTxt);
            oldPriceLabel = findViewById(R.id.oldPriceL);
            billDetailsButton = findViewById(R.id.btnBillDetails);
            couponMessageText = findViewById(R.id.couponCodeMsg);
            installmentsLayout = findViewById(R.id.installmentsLayout);
            membershipCard = findViewById(R.id.membershipLayout);
            applyCouponButton = findViewById(R.id.btnApplyCoupon);
            couponCodeInput = findViewById(R.id.edtCouponCode);
            mainContainer = findViewById(R.id.mainContainer);
            buttonLayout = findViewById(R.id.buttonLayout);
            buyNowButton = findViewById(R.id.buyNowBtn);
            totalTenureText = findViewById(R.id.totalTenureTxt);
            totalPriceText = findViewById(R.id.totalPriceTxt);
            scrollView = findViewById(R.id.scroller);
            installmentsList = findViewById(R.id.installmentsRV);
            installmentsLabel = findViewById(R.id.installmentsL);
            codeAppliedLayout = findViewById(R.id.codeAppliedLayout);
            removeCouponButton = findViewById(R.id.btnRemoveCoupon);
            appliedCodeText = findViewById(R.id.couponCode);
            enterCodeLayout = findViewById(R.id.enterCodeLayout);
            trainerLayout = findViewById(R.id.trainerLayout);
            trainerNameText = findViewById(R.id.txtTrainerName);
            trainerImage = findViewById(R.id.trainerImg);
            trainerNameLabel = findViewById(R.id.ptNameL);
            newPriceText = findViewById(R.id.txtNewPrice);
            oldPriceText = findViewById(R.id.txtOldPrice);
            tenureText = findViewById(R.id.txtTenure);
            membershipTypeText = findViewById(R.id.txtMembershipType);
            membershipTitleText = findViewById(R.id.txtMembershipTitle);
            navTitleText = findViewById(R.id.navTitle);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            noSessionText = findViewById(R.id.txtNoSession);
            planStatusText = findViewById(R.id.txtPlanStatus);
            expiryDateText = findViewById(R.id.txtExpiryDate);
            subscriptionDetailButton = findViewById(R.id.txtSubscriptionDetail);
            try {
                isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            try {
                // getStringExtra returns null when the extra is absent, so membershipPlanId can be
                // null here and is sent that way with the summary request.
                membershipPlanId = getIntent().getStringExtra("membershipPlanId");
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            // batchId, subscriptionStartDate and classSessionType change only when the extra holds
            // a non-empty value, so otherwise they keep their "" defaults.
            if(getIntent().getStringExtra("batchId")!= null && !getIntent().getStringExtra("batchId").equalsIgnoreCase("")){
                batchId = getIntent().getStringExtra("batchId");
            }

            if(getIntent().getStringExtra("subscriptionStartDate")!= null && !getIntent().getStringExtra("subscriptionStartDate").equalsIgnoreCase("")){
                subscriptionStartDate = getIntent().getStringExtra("subscriptionStartDate");
            }

            if(getIntent().getStringExtra("classSessionType")!= null && !getIntent().getStringExtra("classSessionType").equalsIgnoreCase("")){
                classSessionType = getIntent().getStringExtra("classSessionType");
            }
            Logger.logError("Date SubscriptionSummaryActivity startDate " + subscriptionStartDate );
            try {
                // trainerId and subscriptionId are set to "" when the extra is missing, so they
                // are never null when sent to the server.
                trainerId = getIntent().getStringExtra("trainerId") != null ? getIntent().getStringExtra("trainerId") : "";
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            try {
                String navTitle = getIntent().getStringExtra("navBarTitle");
                if (null != navTitle)
                    navTitleText.setText(navTitle);
            } catch (Exception e) {
            }
            try {
                enableCoupon = getIntent().getBooleanExtra("enableCoupon", true);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            classAttend = getIntent().getBooleanExtra("classAttend", false);
            try {
                subscriptionId = getIntent().getStringExtra("subscriptionId") != null ? getIntent().getStringExtra("subscriptionId") : "";
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            backButton.setOnClickListener(this);
            buyNowButton.setOnClickListener(this);
            applyCouponButton.setOnClickListener(this);
            removeCouponButton.setOnClickListener(this);
            billDetailsButton.setOnClickListener(this);
            subscriptionDetailButton.setOnClickListener(this);

            // The request is asynchronous, so the hide call below runs before any response is
            // shown; populateDetails later makes the cards visible again.
            fetchOrderSummary();

            bindViews();
            // The entry, coupon, installment, membership, button, trainer and bill-detail sections
            // all stay hidden until a summary has loaded.
            AppUtils.hideViews(enterCodeLayout, codeAppliedLayout, installmentsLayout, membershipCard, buttonLayout, trainerLayout, billDetailsLayout);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse error) {
        // Errors are matched on the class name, so failures raised for other screens are ignored
        // here and do not dismiss this screen's progress dialog.
        if (error.getClassName().equals(SubscriptionSummaryActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer,"Failed to connect to server",0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume summary is still null, so this does not repeat the fetch made in
        // onCreate. On a later return, for example from the payment screen, the screen either
        // closes because another screen already completed the flow or refreshes the summary.
        if (summary != null) {
            if (AppApplication.subscriptionCompleted) {
                this.finish();
            } else {
                fetchOrderSummary();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so a summary, subscription or error
        // event posted while the screen is stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receivedMasterResponse(SubscriptionSummaryDO bookResponse) {
        try {
            AppUtils.dismissProgressDialog(this);
            summary = bookResponse;
            populateDetails();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void populateDetails() {
        // The button card is shown and then kept only when the HIDE_PAYMENT string resource equals
        // "0"; the installment branch further down can override this.
        AppUtils.showViews(membershipCard, buttonLayout);
        if (this.getResources().getString(R.string.HIDE_PAYMENT).equalsIgnoreCase("0"))
            AppUtils.showViews(buttonLayout);
        else
            AppUtils.hideViews(buttonLayout);

        membershipTitleText.setText(summary.getPlanName());
        membershipTypeText.setText(summary.getCategory());
        tenureText.setText(summary.getPlanPeriodUnits() + " " + summary.getPlanPeriodLength());

        // get price and discounted price
        String discountedPrice = summary.getDiscountedPrice();
        // The discounted price is used only when it is not "", "0" or "None"; in that case the
        // plan price is shown as the old price. For example, with discounted "800" and plan price
        // "1000", the new price shows "Rs. 800" and the old price "Rs. 1000".
        if (!discountedPrice.equals("") && !discountedPrice.equals("0") && !discountedPrice.equals("None")) {
            newPriceText.setText("Rs. " + discountedPrice);
            oldPriceText.setVisibility(View.VISIBLE);
            oldPriceText.setText("Rs. " + summary.getPlanPrice());
        } else {
            newPriceText.setText("Rs. " + summary.getPlanPrice());
            oldPriceText.setVisibility(View.GONE);
        }
        // get trainer name and image
        if(AppApplication.hideTrainerDetails)
            AppUtils.hideViews(trainerLayout);
        else if (!summary.getTrainerId().equals("")) {
            AppUtils.showViews(trainerLayout);
            trainerNameText.setText(summary.getTrainerName());
            trainerId=summary.getTrainerId();
            AppUtils.loadImageWithCallback(this, trainerImage, summary.getTrainerProfilePic());
        }
        // coupon code entry card
        if (!summary.getCouponCodeApplied().equals("")) {
            AppUtils.showViews(codeAppliedLayout);
            AppUtils.hideViews(enterCodeLayout);
            appliedCodeText.setText(summary.getCouponCodeApplied() + "\n");
            couponMessageText.setText(summary.getCouponText());
            couponApplied = true;
        } else {
            // If the user sent a code and the server did not apply it, the field is flagged. For
            // example, after sending "ABC" with an empty couponCodeApplied in the reply, the field
            // shows "Invalid code" and couponCode becomes "" on the next step, so the rejected
            // code is not sent again.
            if (!couponCode.equals("")) {
                couponCodeInput.setError("Invalid code");
                couponApplied = false;
            }
            AppUtils.showViews(enterCodeLayout);
            AppUtils.hideViews(codeAppliedLayout);
            couponApplied = false;
        }
        couponCode = summary.getCouponCodeApplied();
        // When coupons are disabled by the Intent, both the entry field and the remove button are
        // hidden, even if a coupon was applied.
        if (enableCoupon == false) {
            AppUtils.hideViews(enterCodeLayout);
            AppUtils.hideViews(removeCouponButton);
        }

        // payments detail card
        totalPriceText.setText("Rs. " + summary.getPayablePrice());
        // When the plan has installments, payment happens per row in the list, so the single buy
        // button is hidden.
        if (summary.getInstallments() != null && summary.getInstallments().size() > 0) {
            installmentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            InstallmentsAdapter adapter = new InstallmentsAdapter(this, summary.getInstallments(), summary.getIsPaymentEnabled());
            installmentsList.setAdapter(adapter);
            AppUtils.showViews(installmentsLayout);
            AppUtils.hideViews(buttonLayout);
        } else {
            AppUtils.showViews(buttonLayout);
            if (this.getResources().getString(R.string.HIDE_PAYMENT).equalsIgnoreCase("0"))
            {
                AppUtils.showViews(buttonLayout);
            } else {
                AppUtils.hideViews(buttonLayout);
            }
            AppUtils.hideViews(installmentsLayout);
        }
        billPriceText.setText("Rs. " + summary.getBillPrice());
        // The coupon discount row shows only when the discount is not exactly the string "0"; a
        // value such as "0.00" still shows.
        if (!summary.getCouponDiscountPrice().equals("0")) {
            couponPriceText.setText("- Rs. " + summary.getCouponDiscountPrice());
            AppUtils.showViews(couponPriceLabel);
            AppUtils.showViews(couponPriceText);
        } else {
            AppUtils.hideViews(couponPriceLabel);
            AppUtils.hideViews(couponPriceText);
        }
        finalAmountText.setText("Rs. " + summary.getNewBillPrice());

        // The session count is hidden when it is null, blank or "0"; otherwise it reads, for
        // example, "12 Session".
        if(summary.getNoOfSession() == null || summary.getNoOfSession().trim().equalsIgnoreCase("") || summary.getNoOfSession().trim().equalsIgnoreCase("0")){
            AppUtils.hideViews(noSessionText);
        } else {
            noSessionText.setText(summary.getNoOfSession() + " Session");
        }

        // The status label is hidden when the payment status is missing or "Pending", compared
        // trimmed and case-insensitively; otherwise it shows getDisplayStatus, not the payment
        // status.
        if(summary.getDisplayPaymentStatus() == null || summary.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")){
            AppUtils.hideViews(planStatusText);
        } else {
            planStatusText.setText(summary.getDisplayStatus());
        }

        // Picks the date text from which dates are present: both gives two lines, start only gives
        // "Start Date - …", end only gives "End Date - …", and neither hides the view.
        if(summary.getStartDate() == null || summary.getStartDate().trim().equalsIgnoreCase("") || summary.getEndDate() == null || summary.getEndDate().trim().equalsIgnoreCase("")){
            if(summary.getStartDate() == null || summary.getStartDate().trim().equalsIgnoreCase("")) {
                if(summary.getEndDate() == null || summary.getEndDate().trim().equalsIgnoreCase("")) {
                    AppUtils.hideViews(expiryDateText);
                }else {
                    expiryDateText.setText("End Date - " + summary.getEndDate());
                }
            }else {
                expiryDateText.setText("Start Date - " + summary.getStartDate());
            }
        } else {
            expiryDateText.setText("Start Date - " + summary.getStartDate() + "\nEnd Date - " + summary.getEndDate());
        }
    }

    /**
     * Lists the installments of the current summary, one row each. It is built anew on every
     * populateDetails call that has installments.
     */
    public class InstallmentsAdapter extends RecyclerView.Adapter<InstallmentsAdapter.InstallmentViewHolder> {

        public Context context;
        /**
         * Holds the enclosing activity, which is how row code can reach the screen's state.
         */
        public SubscriptionSummaryActivity activity = SubscriptionSummaryActivity.this;
        public List<SubscriptionInstallmentDO> installments;
        public boolean isPaymentEnabled = true;

        public InstallmentsAdapter(Context context, List<SubscriptionInstallmentDO> installments, String paymentEnabled) {
            this.context = context;
            this.installments = installments;
            // Payment is enabled only when the server sends "1", compared case-insensitively; null
            // or any other value turns it off.
            isPaymentEnabled = paymentEnabled != null && paymentEnabled.equalsIgnoreCase("1") ? true : false;
        }

        @Override
        public InstallmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.installments_list_item, parent, false);
            return new InstallmentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InstallmentViewHolder holder, int position) {
            // The row position is stored as the pay button's tag, so a shared click listener can
            // tell which installment was tapped.
            holder.payButton.setTag(position);
            // Only the first row shows the column header, so the list reads as a single table.
            if (position == 0) {
                AppUtils.showViews(holder.headerLayout);
            } else {
                AppUtils.hideViews(holder.headerLayout);
            }
            SubscriptionInstallmentDO item = installments.get(position);
            holder.dateText.setText(item.getSchedulePayments());
            // Installment numbers are one-based; for example, position 0 shows "1".
            holder.installmentNoText.setText("" + (position + 1));
            holder.priceText.setText("Rs. " + item.getInstallmentPrice());
            // A new listener wrapping this adapter is attached on each bind, replacing the one the
            // recycled view had before.
            holder.payButton.setOnClickListener(new InstallmentClickListener(this));

            // Only status "PD" shows a pay button. "CN" and "WF" show a labelled date line, and
            // every other status is treated as paid and shows "Paid on" with the payment date.
            if (item.getPaymentStatus().equals("PD")) {
                AppUtils.hideViews(holder.paidLabel, holder.paidDateText);
                AppUtils.showViews(holder.payButton);
            } else if (item.getPaymentStatus().equals("CN")) {
                holder.paidLabel.setText("Cancelled");
                AppUtils.showViews(holder.paidLabel, holder.paidDateText);
                AppUtils.hideViews(holder.payButton);
                holder.paidDateText.setText("Cancelled on " + item.getPaymentDate());
            } else if (item.getPaymentStatus().equals("WF")) {
                holder.paidLabel.setText("Write Off");
                AppUtils.showViews(holder.paidLabel, holder.paidDateText);
                AppUtils.hideViews(holder.payButton);
                holder.paidDateText.setText("Cancelled on " + item.getPaymentDate());
            } else {
                AppUtils.showViews(holder.paidLabel, holder.paidDateText);
                AppUtils.hideViews(holder.payButton);
                holder.paidDateText.setText("Paid on " + item.getPaymentDate());
            }

        }

        @Override
        public int getItemCount() {
            return installments.size();
        }

        /**
         * Looks up the row views once for each inflated view, so the typefaces are applied when
         * the view is created, not on every bind.
         */
        public class InstallmentViewHolder extends RecyclerView.ViewHolder {

            public TextView priceText, dateText, installmentNoText, paidLabel, paidDateText, payButton, priceLabel, dateLabel, installmentNoLabel;
            public LinearLayout headerLayout, infoLayout;

            public InstallmentViewHolder(View itemView) {
                super(itemView);
                paidLabel = itemView.findViewById(R.id.paidL);
                paidDateText = itemView.findViewById(R.id.paidDate);
                payButton = itemView.findViewById(R.id.btnPay);
                infoLayout = itemView.findViewById(R.id.infoLay);
                priceText = itemView.findViewById(R.id.priceTxt);
                dateText = itemView.findViewById(R.id.dateTxt);
                installmentNoText = itemView.findViewById(R.id.installmentNoTxt);
                headerLayout = itemView.findViewById(R.id.headerLayout);
                priceLabel = itemView.findViewById(R.id.priceL);
                dateLabel = itemView.findViewById(R.id.dateL);
                installmentNoLabel = itemView.findViewById(R.id.installmentNoL);
                // Uses the adapter's context field, which was set to the activity passed in by
                // populateDetails.
                AppUtils.applyBoldTypeface(context, priceLabel, installmentNoLabel, dateLabel, priceText, payButton);
                AppUtils.applyRegularTypeface(context, installmentNoText, dateText, paidLabel);
                AppUtils.applyLightTypeface(context, paidDateText);

            }
        }
    }

    /**
     * Only sets typefaces on the screen's views; it sets no content, so it can run before any
     * summary exists.
     */
    public final void bindViews() {
        AppUtils.applyBoldTypeface(this, navTitleText, trainerNameLabel, appliedCodeText, installmentsLabel, membershipTitleText, membershipTypeText,
                newPriceText, oldPriceText, applyCouponButton, buyNowButton, totalPriceText, billDetailsButton, finalAmountText, billPriceText, couponPriceText, subscriptionDetailButton, planStatusText);
        AppUtils.applyBoldTypeface(this, tenureText, couponCodeInput, totalTenureText);
        AppUtils.applyRegularTypeface(this, couponMessageText, oldPriceLabel, couponPriceLabel, finalAmountLabel, trainerNameText);
    }

    /**
     * Requires summary to be loaded. It combines the price and plan name from the summary with the
     * gateway and transaction data from the created subscription, plus the booking extras from the
     * Intent. The result comes back to onActivityResult under PAYMENT_REQUEST_CODE.
     */
    public final void startPaymentActivity(AddSubscriptionDO addSubscriptionDO) {
        Intent paymentIntent = new Intent(SubscriptionSummaryActivity.this, YDLPaymentActivity.class);
        paymentIntent.putExtra("price", summary.getPayablePrice());
        paymentIntent.putExtra("gatewayKey", addSubscriptionDO.getGatewayKey());
        paymentIntent.putExtra("transactionId", addSubscriptionDO.getTransactionId());
        paymentIntent.putExtra("subscriptionId", addSubscriptionDO.getSubscriptionId());
        paymentIntent.putExtra("transactionNo", addSubscriptionDO.getTransactionNo());
        paymentIntent.putExtra("description", summary.getPlanName());
        paymentIntent.putExtra("batchId", batchId);
        paymentIntent.putExtra("subscriptionStartDate", subscriptionStartDate);
        paymentIntent.putExtra("classAttend", classAttend);
        startActivityForResult(paymentIntent, PAYMENT_REQUEST_CODE);
    }

    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addSubscriptionDO) {
        AppUtils.dismissProgressDialog(this);

        // The payment screen is skipped only when a coupon was applied and the payable price
        // parses to zero or less. For example, a payable price of "0.00" with a coupon shows the
        // success dialog, while without a coupon even a zero price goes to the payment screen.
        if(couponApplied && summary.getPayablePrice()!=null && !summary.getPayablePrice().equalsIgnoreCase("")){
            if(Double.parseDouble(summary.getPayablePrice()) > 0){
                startPaymentActivity(addSubscriptionDO);
            }else{
                // The main button, the cancel action and closing the dialog all lead to
                // onSuccessDismissed and so to completeFlow.
                View.OnClickListener dismissListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSuccessDismissed();
                    }
                };

                AppUtils.showPaymentDialog(this, R.drawable.payment_success, "THANK YOU!!!", "Your transaction was successful.", "DONE", dismissListener, dismissListener, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onSuccessDismissed();
                    }
                }, statusCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // The link in the success dialog opens the subscription list in a cleared
                        // task when the summary has no plan id or there is no subscriptionId.
                        // Otherwise it reopens this screen as a read-only "Payment Details" view
                        // with coupons disabled.
                        if(summary.getMembershipPlanId().trim().equalsIgnoreCase("") || subscriptionId.trim().equalsIgnoreCase("")){
                            intent = new Intent(SubscriptionSummaryActivity.this, UserSubscriptionsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }else{
                            intent = new Intent(SubscriptionSummaryActivity.this, SubscriptionSummaryActivity.class);
                            intent.putExtra("membershipPlanId", membershipPlanId);
                            intent.putExtra("isFromSignUp", false);
                            intent.putExtra("enableCoupon", false);
                            intent.putExtra("subscriptionId", subscriptionId);
                            intent.putExtra("trainerId", trainerId);
                            intent.putExtra("navBarTitle", "Payment Details");
                        }

                        startActivity(intent);
                    }
                });
            }
        }else{
            startPaymentActivity(addSubscriptionDO);
        }
    }

    private void onSuccessDismissed() {
        completeFlow();
    }

    /**
     * Retrying means creating the subscription again with the current summary and coupon, not just
     * reopening payment.
     */
    public void onRetryClicked() {
        createSubscription();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment screen reports back with result code 777, like the other payment screens.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == 777) {
            // These locals hide the trainerId and subscriptionId fields, so the follow-up links
            // below use the values the payment screen returned.
            final int status = data.getIntExtra("status", 0);
            final String subscriptionId = data.getStringExtra("subscriptionId");
            final String membershipId = data.getStringExtra("membershipId");
            final String trainerId = data.getStringExtra("trainerId");
            View.OnClickListener paymentListener;
            View.OnClickListener cancelListener;
            DialogInterface.OnDismissListener dismissListener;
            String title, msg, btnTxt;
            int resId = 0;
            // This link listener does nothing unless the payment succeeded, in which case the
            // success branch replaces it.
            View.OnClickListener dismissListner = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            // Only status 1 counts as success; a missing status reads as 0, so it takes the
            // failure path.
            if (status == 1) {
                resId = R.drawable.payment_success;
                paymentListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSuccessDismissed();
                    }
                };
                cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSuccessDismissed();
                    }
                };
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onSuccessDismissed();
                    }
                };
                dismissListner = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Intent summary;
                        // The "Payment Details" view is opened only when both returned ids are
                        // non-blank; otherwise the subscription list opens with the task cleared.
                        if (!membershipId.trim().equalsIgnoreCase("") && !subscriptionId.trim().equalsIgnoreCase("")) {
                            summary = new Intent(SubscriptionSummaryActivity.this, SubscriptionSummaryActivity.class);
                            summary.putExtra("membershipPlanId", membershipId);
                            summary.putExtra("isFromSignUp", false);
                            summary.putExtra("enableCoupon", false);
                            summary.putExtra("subscriptionId", subscriptionId);
                            summary.putExtra("trainerId", trainerId);
                            summary.putExtra("navBarTitle", "Payment Details");
                        } else {
                            summary = new Intent(SubscriptionSummaryActivity.this, UserSubscriptionsActivity.class);
                            summary.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(summary);

                    }
                };

                title = "THANK YOU!!!";
                msg = "Your transaction was successful.";
                btnTxt = "DONE";
            } else {
                resId = R.drawable.payment_error;
                // On failure, the main button retries by calling createSubscription, the cancel
                // button closes the dialog that AppUtils tracks, and closing the dialog by other
                // means does nothing.
                paymentListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRetryClicked();
                    }
                };

                cancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppUtils.activeDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                };
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };
                title = "OOPS!!!";
                msg = "Your transaction failed.";
                btnTxt = "RETRY";
            }
            // The returned status is passed through, so the dialog gets the same value the branch
            // above was chosen by.
            AppUtils.showPaymentDialog(this, resId, title, msg, btnTxt, paymentListener, cancelListener, dismissListener, status, dismissListner);
        }
    }

    /**
     * Shows the progress dialog, which receivedMasterResponse or onError dismisses. The request
     * carries the current plan, trainer, coupon and subscription values, so changing couponCode
     * before calling this is how a coupon is applied or removed.
     */
    public final void fetchOrderSummary() {
        AppUtils.showPleaseWait(this);
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(this);
        // Falls back to customer id "0" when no user id is stored.
        String customerId = Preferences.getInstance().getString(Preferences.userId, "0");

        FitnessCenterApi.fcService.orderSummary(Constants.appApiKey, Constants.formContentType,
                customerId, membershipPlanId, trainerId, couponCode, subscriptionId)
                .enqueue(new OrderSummaryCallback(fitnessCenterApi));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.btnRemoveCoupon:
                // The coupon is cleared only after the user confirms. The summary is then fetched
                // again so the server recalculates the prices without it.
                DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    couponCodeInput.setText("");
                    couponCode = "";
                    fetchOrderSummary();
                    }
                };
                AppUtils.showConfirmDialog(SubscriptionSummaryActivity.this, "Are you sure you want to remove this coupon?", "Remove Coupon", "Yes", "No", positive);
                break;
            case R.id.btnApplyCoupon:
                // Hides the keyboard and sends the typed text as it is; the server decides whether
                // it is valid, and populateDetails shows the outcome.
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                couponCode = couponCodeInput.getText().toString();
                fetchOrderSummary();
                break;
            case R.id.buyNowBtn:
                // Needs summary to be loaded, because createSubscription reads the plan id and
                // prices from it.
                createSubscription();
                break;
            case R.id.doneBtn:
                completeFlow();
                break;
            case R.id.btnBillDetails:
                // Toggles the bill breakdown and swaps the chevron to match its new state.
                if (billDetailsLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideViews(billDetailsLayout);
                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
                } else {
                    AppUtils.showViews(billDetailsLayout);
                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_down_black, 0);
                }
                break;
            case R.id.txtSubscriptionDetail:
                Intent summary = new Intent(SubscriptionSummaryActivity.this, UserSubscriptionDetailActivity.class);
                // Passes the plan id from the Intent under the extra name "membershipId".
                summary.putExtra("membershipId", membershipPlanId);
                startActivity(summary);
                break;
        }
    }

    public final void completeFlow() {
        // Stores the refresh flags in preferences for other screens, with home set to "1" and
        // subscriptions set to "0".
        Preferences.getInstance().saveString(Preferences.KEY_HOME_REFRESH, "1");
        Preferences.getInstance().saveString(Preferences.KEY_SUBSCRIPTION_REFRESH, "0");
        // After sign-up the user lands on the home page in a new, cleared task. Otherwise the
        // static flag is set, so each SubscriptionSummaryActivity still on the back stack that has
        // loaded a summary finishes itself in onResume.
        if (isFromSignUp) {
            Intent home = new Intent(this, AppHomePageActitvity.class);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            startActivity(home);
        } else {
            AppApplication.subscriptionCompleted = true;
            this.finish();
        }
    }

    public final void createSubscription() {
        // This local hides the Intent-based field, so the plan id always comes from the server's
        // summary.
        String membershipPlanId = summary.getMembershipPlanId();
        AppUtils.showPleaseWait(this);
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(this);
        // A coupon that brings the new bill price to exactly zero sends the session type "FREE"
        // instead of classSessionType. For example, a bill of 500 with a coupon discount of 500
        // and a newBillPrice of "0" sends "FREE". The result comes back through subscriptionAdded.
        if(couponApplied && summary.getNewBillPrice()!=null && !summary.getNewBillPrice().equalsIgnoreCase("")){
            if(Double.parseDouble(summary.getNewBillPrice()) == 0){
                fitnessCenterApi.addSubscription(membershipPlanId, trainerId, couponCode, batchId, "FREE", subscriptionStartDate);
            }else{
                fitnessCenterApi.addSubscription(membershipPlanId, trainerId, couponCode, batchId, classSessionType, subscriptionStartDate);
            }
        }else{
            fitnessCenterApi.addSubscription(membershipPlanId, trainerId, couponCode, batchId, classSessionType, subscriptionStartDate);
        }
    }
}
