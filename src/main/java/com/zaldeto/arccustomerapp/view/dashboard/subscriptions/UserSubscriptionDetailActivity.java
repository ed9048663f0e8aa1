package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionDetailsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.SubscriptionDetailsCallback;

public class UserSubscriptionDetailActivity extends AppCompatActivity {
    public RelativeLayout mainContainer;
    public TextView navBarTitle;
    public ImageButton backButton;
    public LinearLayout navBarLayout;
    public String membershipId;
    public TextView planDescriptionText;
    public TextView basicDetailsHeader;
    public TextView planNameText;
    public TextView descriptionLabel;
    public TextView descriptionText;
    public TextView termsLabel;
    public TextView termsText;
    public TextView categoryLabel;
    public TextView categoryText;
    public TextView tenureLabel;
    public TextView tenureText;
    public TextView pricingHeader;
    public TextView pricingText;
    public TextView pricingLabel;
    public ImageView planImage;
    public LinearLayout categoryTenureLayout;
    public LinearLayout tenureLayout;
    public LinearLayout categoryLayout;
    public View divider;
    public View descriptionView;
    public View termsView;
    public Button buyButton;
    public boolean isBuySubscription = false;
    public boolean isFromSignUp = false;
    public String trainerId = "";
    public String batchId = "";
    public LinearLayout priceLayout;
    public TextView newPriceText;
    public TextView oldPriceText;
    public View priceView;
    public TextView priceHeaderLabel;

    public String isPaymentEnabled="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_user_subscription_detail);

            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

            pricingText = (TextView) findViewById(R.id.txtPricing);
            pricingLabel = (TextView) findViewById(R.id.txtPricingL);
            tenureText = (TextView) findViewById(R.id.txtTenure);
            tenureLabel = (TextView) findViewById(R.id.txtTenureL);
            pricingHeader = (TextView) findViewById(R.id.pricingHeader);
            termsText = (TextView) findViewById(R.id.txtTerms);
            termsLabel = (TextView) findViewById(R.id.txtTermsL);
            categoryText = (TextView) findViewById(R.id.txtCategory);
            categoryLabel = (TextView) findViewById(R.id.txtCategoryL);
            descriptionText = (TextView) findViewById(R.id.txtDescription);
            descriptionLabel = (TextView) findViewById(R.id.txtDescriptionL);
            basicDetailsHeader = (TextView) findViewById(R.id.basicDetailsHeader);
            planDescriptionText = (TextView) findViewById(R.id.txtPlanDescription);
            planNameText = (TextView) findViewById(R.id.txtPlanName);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            planImage = (ImageView) findViewById(R.id.planImage);
            categoryTenureLayout = (LinearLayout) findViewById(R.id.categoryTenureLayout);
            categoryLayout = (LinearLayout) findViewById(R.id.categoryLayout);
            tenureLayout = (LinearLayout) findViewById(R.id.tenureLayout);
            divider = (View) findViewById(R.id.divider);
            descriptionView = (View) findViewById(R.id.viewDescription);
            termsView = (View) findViewById(R.id.viewTerms);
            buyButton = (Button) findViewById(R.id.btnBuy);
            priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
            newPriceText = (TextView) findViewById(R.id.txtNewPrice);
            oldPriceText = (TextView) findViewById(R.id.txtOldPrice);
            priceView = (View) findViewById(R.id.viewPrice);
            priceHeaderLabel=(TextView)findViewById(R.id.lblPriceHeader);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            membershipId = getIntent().getStringExtra("membershipId");
            isBuySubscription = getIntent().getBooleanExtra("buySubscription", false);
            isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);

            if (getIntent().getStringExtra("trainerId") != null && !getIntent().getStringExtra("trainerId").equalsIgnoreCase("")) {
                trainerId = getIntent().getStringExtra("trainerId");
            }

            if (getIntent().getStringExtra("batchId") != null && !getIntent().getStringExtra("batchId").equalsIgnoreCase("")) {
                batchId = getIntent().getStringExtra("batchId");
            }

            if (getIntent().getStringExtra("isPaymentEnabled") != null && !getIntent().getStringExtra("isPaymentEnabled").equalsIgnoreCase("")) {
                isPaymentEnabled = getIntent().getStringExtra("isPaymentEnabled");
            }

            // Purchase and price views start hidden and are shown only by bindDetails when
            // buySubscription was requested.
            AppUtils.hideViews(buyButton, priceLayout, priceView,priceHeaderLabel);


            if (membershipId != null && !membershipId.equals("")) {
                FitnessCenterApi fApi = new FitnessCenterApi(this);
                String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
                // The customer id falls back to "0" when none is stored; the callback publishes
                // the result on the event bus, handled by onSuccessEvent or onErrorEvent.
                FitnessCenterApi.fcService.getCustomerSubscriptionDetail(Constants.appApiKey, Constants.formContentType, customerId, membershipId)
                        .enqueue(new SubscriptionDetailsCallback(fApi));
                AppUtils.showPleaseWait(this);

            } else {
                AppUtils.showSnackbar(mainContainer, "OOPS! Failed to find the subscription details", 0);
            }

            // Payments count as enabled only when the extra is exactly "1"; any other value, or
            // none, shows the disabled label.
            if(isPaymentEnabled!=null && isPaymentEnabled.equals("1"))
                buyButton.setText(getResources().getString(R.string.lbl_buy));
            else
                buyButton.setText("Payment Disabled");

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same "1" check is repeated on click so a disabled screen shows an alert
                    // instead of opening the summary.
                    if (isPaymentEnabled==null || !isPaymentEnabled.equals("1")){
                        AppUtils.showAlert(UserSubscriptionDetailActivity.this, "Contact your Fitness Center for more info on  online payments", "Online Payments Disabled");
                    }else {
                        Intent intent = new Intent(UserSubscriptionDetailActivity.this, SubscriptionSummaryActivity.class);
                        intent.putExtra("trainerId", trainerId);
                        intent.putExtra("isFromSignUp", isFromSignUp);
                        intent.putExtra("membershipPlanId", membershipId);
                        intent.putExtra("batchId", batchId);
                        startActivity(intent);
                        // This screen closes once the summary opens, so going back skips the
                        // detail page.
                        finish();
                    }
                }
            });

            AppUtils.applyBoldTypeface(this, navBarTitle);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void bindDetails(SubscriptionDetailsDO details) {
        try {
            if (isBuySubscription) {
                AppUtils.showViews(buyButton, priceLayout, priceView, priceHeaderLabel);

                // The HIDE_PAYMENT resource must be "0" for the buy button to stay visible; any
                // other value hides it even for purchases.
                if (getResources().getString(R.string.HIDE_PAYMENT).equalsIgnoreCase("0")){
                    AppUtils.showViews(buyButton);
                }else {
                    AppUtils.hideViews(buyButton);
                }

                String discountedPrice = details.getDiscountedPrice();
                // An empty, "0" or "None" discount means no discount: only the plan price is
                // shown. Otherwise, for example a discount of "800" on a plan of "1000" shows "Rs.
                // 800" with "Rs. 1000" as the old price.
                if (discountedPrice.equals("") || discountedPrice.equals("0") || discountedPrice.equals("None")) {
                    newPriceText.setText("Rs. " + details.getPlanPrice());
                    AppUtils.hideViews(oldPriceText);

                } else {
                    newPriceText.setText("Rs. " + discountedPrice);
                    AppUtils.showViews(oldPriceText);
                    oldPriceText.setText("Rs. " + details.getPlanPrice());
                }

            } else {
                AppUtils.hideViews(buyButton, priceLayout, priceView,priceHeaderLabel);
            }

            if (details.getPlanImage() == null || details.getPlanImage().equalsIgnoreCase("")
                    || details.getPlanImage().equalsIgnoreCase("https://www.studio-portal.example/static/")) {
                AppUtils.hideViews(planImage);
            } else {
                AppUtils.showViews(planImage);
                AppUtils.loadImage(this, planImage, details.getPlanImage());
            }

            if (details.getPlanName() == null || details.getPlanName().equalsIgnoreCase("")) {
                AppUtils.hideViews(planNameText);
            } else {
                AppUtils.showViews(planNameText);
                planNameText.setText(details.getPlanName());
            }

            // The combined row is hidden only when both the category is blank and the tenure lacks
            // units or length; otherwise each half is shown or hidden on its own.
            if ((details.getCategory() == null || details.getCategory().equalsIgnoreCase(""))
                    && (details.getPlanPeriodUnits() == null || details.getPlanPeriodUnits().equalsIgnoreCase("")
                    || details.getPlanPeriodLength() == null || details.getPlanPeriodLength().equalsIgnoreCase(""))) {
                AppUtils.hideViews(categoryTenureLayout);
            } else {
                AppUtils.showViews(categoryTenureLayout);
                if (details.getCategory() == null || details.getCategory().equalsIgnoreCase("")) {
                    AppUtils.hideViews(categoryLayout);
                } else {
                    AppUtils.showViews(categoryLayout);
                    categoryText.setText(details.getCategory());
                }

                if (details.getPlanPeriodUnits() == null || details.getPlanPeriodUnits().equalsIgnoreCase("")
                        || details.getPlanPeriodLength() == null || details.getPlanPeriodLength().equalsIgnoreCase("")) {
                    AppUtils.hideViews(tenureLayout);
                } else {
                    AppUtils.showViews(tenureLayout);
                    // Tenure is shown as units followed by length, joined by one space.
                    tenureText.setText(details.getPlanPeriodUnits() + " " + details.getPlanPeriodLength());
                }

                // The divider appears only when both category and tenure are visible, so it never
                // sits beside a single item.
                if (categoryLayout.getVisibility() == View.VISIBLE && tenureLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(divider);
                } else {
                    AppUtils.hideViews(divider);
                }
            }

            if (details.getDescription() == null || details.getDescription().equalsIgnoreCase("")) {
                AppUtils.hideViews(descriptionView, descriptionText, descriptionLabel);
            } else {
                AppUtils.showViews(descriptionView, descriptionText, descriptionLabel);
                descriptionText.setText(details.getDescription());
            }

            if (details.getTermsAndCondition() == null || details.getTermsAndCondition().equalsIgnoreCase("")) {
                AppUtils.hideViews(termsView, termsText, termsLabel);
            } else {
                AppUtils.showViews(termsView, termsText, termsLabel);
                termsText.setText(details.getTermsAndCondition());
            }

            planDescriptionText.setText(details.getPLanDescription());
            // The pricing text is always cleared; prices are shown only in the new and old price
            // views.
            pricingText.setText("");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(UserSubscriptionDetailActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class are handled, since other screens share the same event
        // bus.
        if (response.getClassName().equals(UserSubscriptionDetailActivity.class.getName())) {
            AppUtils.dismissProgressDialog(UserSubscriptionDetailActivity.this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(SubscriptionDetailsDO details) {
        // The wait dialog is dismissed before binding, so it closes even if binding throws.
        AppUtils.dismissProgressDialog(UserSubscriptionDetailActivity.this);

        try {
            bindDetails(details);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
