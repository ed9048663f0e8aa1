/*
 * Shows one campaign product, fetched by an id passed in the launching intent, and lets the
 * customer claim it with coins. onCreate binds the views, reads the product id and hides every
 * detail section. onResume calls requestProductDetails on every return to the foreground; the
 * loaded data arrives in onProductDetailsLoaded, which reveals only the sections that have data
 * and decides canRedeem. onClick and the error retry read canRedeem before calling claimProduct,
 * and a successful claim lands in onResponse. Failures come either through onError with an
 * endpoint string or as an EventBus ErrorResponse while the activity is started, and both offer a
 * retry snackbar.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import app.core.main.data.campaign.presenter.CampaignPresenter;
import app.core.main.data.campaign.presenter.ProductDetailsCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.campaign.adapters.ProductExtraDetailsAdapter;
import app.campaign.adapters.ProductImageAdapter;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Acts as its own click listener and as the CampaignPresenter listener, so presenters created here
 * report results back into this activity's callbacks.
 */
public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, CampaignPresenter.Listener {
    public RelativeLayout mainContainer;

    public RelativeLayout navBarLayout;
    public ImageButton backBtn;
    public NestedScrollView scrollView;
    public RelativeLayout productImgLayout;
    public RecyclerView productRecyclerView;

    public PageIndicatorView pageIndicator;
    public View productImageDivider;
    public ImageView productTypeImage;
    public TextView productNameText;
    public LinearLayout priceLayout;
    public TextView productPriceText;
    public TextView redeemDateText;

    public View productPriceDivider;
    public TextView productDetailsLabel;
    public TextView productDescText;
    public RecyclerView extraDetailsRecycler;
    public TextView termsText;
    public TextView moreInfoText;

    public RelativeLayout buyPointLayout;
    public TextView buyMsgText;
    public ImageView buyPointImage;

    /**
     * Gate for claiming. It stays false until details load, so taps on the buy bar before then do
     * nothing. Only onProductDetailsLoaded changes it.
     */
    public boolean canRedeem = false;

    /**
     * Replaced in onCreate by the "productId" intent extra, which is null if the extra is absent.
     * It is sent both to the details request and to claimProduct.
     */
    public String productId = "";

    /**
     * Null until the first successful load. onClick reads it for the terms and more-info links,
     * which stay hidden until a load shows them.
     */
    public ProductDetailsDO productDetails;
    public ProductImageAdapter imageAdapter;
    /**
     * Last page index reported by the image scroll listener and pushed to the page indicator.
     */
    public int selectedIndex = 0;
    public Intent webIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording of this screen
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_product_details);

        // If any lookup, cast or listener setup throws, the error is only logged, and later fields
        // in this block stay null.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

            navBarLayout = (RelativeLayout) findViewById(R.id.navBarLayout);
            backBtn = (ImageButton) findViewById(R.id.backBtn);

            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            productImgLayout = (RelativeLayout) findViewById(R.id.productImgLayout);
            productRecyclerView = (RecyclerView) findViewById(R.id.productRV);
            pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
            productImageDivider = (View) findViewById(R.id.productImagDiv);
            productTypeImage = (ImageView) findViewById(R.id.productTypeImg);
            productNameText = (TextView) findViewById(R.id.txtProductName);
            priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
            productPriceText = (TextView) findViewById(R.id.txtProductPrice);
            redeemDateText = (TextView) findViewById(R.id.txtRedeemDate);
            productPriceDivider = (View) findViewById(R.id.productPriceDiv);
            productDetailsLabel = (TextView) findViewById(R.id.lblProductDetails);
            productDescText = (TextView) findViewById(R.id.txtProductDesc);
            extraDetailsRecycler = (RecyclerView) findViewById(R.id.extraDetailRV);
            termsText = (TextView) findViewById(R.id.txtTerms);
            moreInfoText = (TextView) findViewById(R.id.txtMoreInfo);
            buyPointLayout = (RelativeLayout) findViewById(R.id.buyPointLayout);
            buyMsgText = (TextView) findViewById(R.id.txtBuyMsg);
            buyPointImage = (ImageView) findViewById(R.id.buyPointImg);

            backBtn.setOnClickListener(this);
            buyPointLayout.setOnClickListener(this);
            termsText.setOnClickListener(this);
            moreInfoText.setOnClickListener(this);

            // Must be read before onResume, because requestProductDetails sends this id.
            productId = getIntent().getStringExtra("productId");

            // Runs after all fields are bound, since it passes them to the typeface helpers.
            setupTypefaces();

            // Starts with every section hidden, so nothing appears until onProductDetailsLoaded
            // shows the parts that have data.
            AppUtils.hideViews(productImgLayout, productImageDivider, productNameText, priceLayout
                    , productPriceDivider, redeemDateText, productDetailsLabel, extraDetailsRecycler
                    , productDescText, termsText, moreInfoText, buyPointLayout);
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because this runs on every resume, coins, stock and redeem state are fetched again after
        // returning from the web view, and a please-wait dialog is shown each time.
        requestProductDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onErrorEvent only receives events while the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any please-wait dialog still open from a pending request, so it does not
        // outlive the activity.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onClick(View v) {

        // Only the four views registered in onCreate send clicks here.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtTerms:
                webIntent = new Intent(this, ArcWebViewActivity.class);
                webIntent.putExtra("url", productDetails.getTermsUrl());
                startActivity(webIntent);
                break;
            case R.id.txtMoreInfo:
                webIntent = new Intent(this, ArcWebViewActivity.class);
                webIntent.putExtra("url", productDetails.getWebsiteUrl());
                startActivity(webIntent);
                break;
            case R.id.buyPointLayout:
                // Ignored while canRedeem is false, for example when coins are short, stock is out
                // or the product was already redeemed.
                if (canRedeem) {
                    AppUtils.showPleaseWait(this);
                    // A fresh presenter is made for each claim, and its listener is set before the
                    // call so the result reaches onResponse or onError.
                    CampaignPresenter campaignPresenter = new CampaignPresenter(this);
                    campaignPresenter.listener = this;
                    campaignPresenter.claimProduct(productId);
                }
                break;
        }
    }

    /**
     * Reads the customer id from preferences, falling back to "0" when none is stored. It calls
     * the static apiService directly; the presenter instance is only wrapped in
     * ProductDetailsCallback as the target for the result.
     */
    public final void requestProductDetails() {
        AppUtils.showPleaseWait(this);
        CampaignPresenter campaignPresenter = new CampaignPresenter(this);
        campaignPresenter.listener = this;
        String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
        CampaignPresenter.apiService.productDetails(Constants.appApiKey, Constants.formContentType, customerId, productId, Constants.DEVICE_TYPE)
                .enqueue(new ProductDetailsCallback(campaignPresenter));
    }

    /**
     * Static entry point used by both retry snackbars to rerun the details request on the given
     * activity.
     */
    public static void retryFetch(ProductDetailsActivity activity) {
        activity.requestProductDetails();
    }

    @Override
    public void onProductDetailsLoaded(ProductDetailsDO productDetails) {
        AppUtils.dismissProgressDialog(this);

        try {
            this.productDetails = productDetails;

            if (this.productDetails.getImages().size() > 0) {
                AppUtils.showViews(productImgLayout, productImageDivider);

                imageAdapter = new ProductImageAdapter(this, this.productDetails.getImages());
                productRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                productRecyclerView.setHasFixedSize(true);
                productRecyclerView.setNestedScrollingEnabled(false);
                productRecyclerView.setAdapter(imageAdapter);
                productRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // Clears any existing fling listener before the PagerSnapHelper attaches.
                // attachToRecyclerView throws if one is already set, and this block runs again on
                // the same RecyclerView after every reload.
                productRecyclerView.setOnFlingListener(null);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(productRecyclerView);
                // One indicator dot per image the adapter holds.
                pageIndicator.setCount(imageAdapter.getItemCount());

                // Keeps the page indicator in step with the visible image
                productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) productRecyclerView.getLayoutManager();

                        int position = layoutManager.findFirstVisibleItemPosition();

                        if (position >= (layoutManager.findLastVisibleItemPosition())) {
                            position = position - 1;
                        }

                        // Negative positions are skipped and the indicator keeps its last
                        // selection. findFirstVisibleItemPosition returns -1 when nothing is
                        // visible, and the decrement above can also make a position negative.
                        if (position >= 0) {
                            selectedIndex = position;
                            pageIndicator.setSelection(selectedIndex);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });
            }
            else {
                AppUtils.hideViews(productImgLayout, productImageDivider);
            }

            // The type icon is only set inside this block. If both name and coins are null, its
            // visibility is never touched.
            if (this.productDetails.getName() != null || this.productDetails.getCoins() != null) {
                AppUtils.showViews(productPriceDivider);

                if (this.productDetails.getName() != null) {
                    AppUtils.showViews(productNameText);
                    productNameText.setText(this.productDetails.getName());
                }

                if (this.productDetails.getCoins() != null) {
                    AppUtils.showViews(priceLayout);
                    productPriceText.setText(this.productDetails.getCoins());
                }

                if (this.productDetails.getProductType() != null) {
                    // The null case is handled by the else branch, because a switch on a null
                    // String throws. "NOTAPPLICABLE" and any unknown value hide the icon.
                    switch (this.productDetails.getProductType()) {
                        case "VEG":
                            productTypeImage.setImageResource(R.drawable.vegetarian_food_icon);
                            break;
                        case "NONVEG":
                            productTypeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                            break;
                        case "VEGAN":
                            productTypeImage.setImageResource(R.drawable.vegan_food_icon);
                            break;
                        case "NOTAPPLICABLE":
                        default:
                            AppUtils.hideViews(productTypeImage);
                            break;
                    }
                }
                else {
                    AppUtils.hideViews(productTypeImage);
                }
            }

            if (this.productDetails.getDescription() != null) {
                AppUtils.showViews(productDetailsLabel, productDescText);
                // API 24 and above use FROM_HTML_MODE_COMPACT. Older releases use the one-argument
                // fromHtml, and the two trailing spaces are joined to the converted text as a
                // plain string.
                if(Build.VERSION.SDK_INT>=24){
                    productDescText.setText(Html.fromHtml(this.productDetails.getDescription()+"  ",Html.FROM_HTML_MODE_COMPACT));
                } else {
                    productDescText.setText(Html.fromHtml(this.productDetails.getDescription()) + "  ");
                }
            }

            // Shows a horizontal list of extra details only when the list is non-null and
            // non-empty.
            if (this.productDetails.getExtraDetails() != null && this.productDetails.getExtraDetails().size() > 0) {
                AppUtils.showViews(extraDetailsRecycler);
                extraDetailsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                extraDetailsRecycler.setNestedScrollingEnabled(false);
                extraDetailsRecycler.setHasFixedSize(false);
                extraDetailsRecycler.setAdapter(new ProductExtraDetailsAdapter(this, this.productDetails.getExtraDetails()));
            }
            else {
                AppUtils.hideViews(extraDetailsRecycler);
            }

            // Showing the link only for a non-empty URL ensures that a terms tap always finds
            // productDetails set and a real URL to open.
            if (this.productDetails.getTermsUrl() != null && !this.productDetails.getTermsUrl().equalsIgnoreCase("")) {
                AppUtils.showViews(termsText);
            }
            else {
                AppUtils.hideViews(termsText);
            }

            if (this.productDetails.getWebsiteUrl() != null && !this.productDetails.getWebsiteUrl().equalsIgnoreCase("")) {
                AppUtils.showViews(moreInfoText);
            }
            else {
                AppUtils.hideViews(moreInfoText);
            }

            // canRedeem is assigned again by the checks below, so the last check that matches
            // decides it. The stock check runs last.
            if (this.productDetails.getRedeemDate() != null && !this.productDetails.getRedeemDate().equalsIgnoreCase("")) {
                canRedeem = false;

                AppUtils.showViews(redeemDateText);
                redeemDateText.setText("You redeemed this on " + this.productDetails.getRedeemDate() + ".");
            }
            else {
                AppUtils.hideViews(redeemDateText);
            }


            // Coin values are compared as doubles. For example, with customer coins 120 and a
            // price of 150, the bar shows a lock and "Not Enough Coins"; with 150 against 150 the
            // values are equal, so it shows "150 Coins" and claiming is allowed. A value other
            // than "1" leaves canRedeem and the bar as set earlier, while null hides the bar.
            if (this.productDetails.getCanBeRedeemed() != null) {
                if (this.productDetails.getCanBeRedeemed().equalsIgnoreCase("1")) {
                    if (Double.parseDouble(this.productDetails.getCustomerCoins()) < Double.parseDouble(this.productDetails.getCoins())) {
                        canRedeem = false;

                        AppUtils.showViews(buyPointLayout);
                        buyPointImage.setImageResource(R.drawable.ic_lock_white_24dp);
                        buyMsgText.setText("Not Enough Coins");
                    }
                    else {
                        canRedeem = true;

                        AppUtils.showViews(buyPointLayout);
                        buyMsgText.setText(this.productDetails.getCoins() + " Coins");
                    }
                }
            }
            else {
                canRedeem = false;
                AppUtils.hideViews(buyPointLayout);
            }

            // Matches the exact string "0" and overrides every earlier result, turning the bar
            // grey and blocking claims. A null stock count throws here and is caught below.
            if (this.productDetails.getStockCount().equals("0")) {
                canRedeem = false;

                AppUtils.showViews(buyPointLayout);
                buyPointLayout.setBackgroundColor(getResources().getColor(sdk.chat.ui.R.color.gray));
                buyMsgText.setText("Out of stock");
            }
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The listener callbacks from here down to onWinnerLoaded are empty, because this screen's own
     * calls are the details request and claimProduct.
     */
    @Override
    public void onLeaderboardLoaded(CampaginLeaderboardDO campaginLeaderboardDO) {

    }

    @Override
    public void onResponse(BaseResponseDO baseResponseDO) {
        // Closes the please-wait dialog from the claim, then shows a success dialog whose button
        // closes this screen. Any exception from showing it is caught without logging.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showConfirmDialog(this, "Your product claimed successfully.", "Successful", "Yes", "", new AppUtils.MyAlertDialogOnClickListener() {
                @Override
                public void onButtonClick() {
                    finish();
                }
            });
        }
        catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    @Override
    public void onEarnedPointStatusLoaded(CampaignCustomerEarnedPointStatusDO campaignCustomerEarnedPointStatusDO) {

    }

    @Override
    public void onCampaignDetailsLoaded(CampaignDetailsDO campaignDetailsDO) {

    }

    @Override
    public void onPointsLoaded(CampaignCustomerPointsDO campaignCustomerPointsDO) {

    }

    @Override
    public void onWinnerLoaded(CampaignWinnerDO campaignWinnerDO) {

    }

    @Override
    public void onError(String endpoint) {
        // The endpoint string tells a failed details load ("product-details/") apart from other
        // failures. Any other endpoint retries the claim, but only if canRedeem is still true when
        // RETRY is tapped.
        AppUtils.dismissProgressDialog(this);
        AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endpoint.equalsIgnoreCase("product-details/")) {
                    retryFetch(ProductDetailsActivity.this);
                }
                else {
                    if (canRedeem) {
                        AppUtils.showPleaseWait(ProductDetailsActivity.this);
                        CampaignPresenter campaignPresenter = new CampaignPresenter(ProductDetailsActivity.this);
                        campaignPresenter.listener = ProductDetailsActivity.this;
                        campaignPresenter.claimProduct(productId);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // ErrorResponse events can be posted app-wide, so only those tagged with this activity's
        // class name are handled. Their retry always repeats the details request.
        if (errorResponse.getClassName().equals(ProductDetailsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryFetch(ProductDetailsActivity.this);
                }
            });
        }
    }

    /**
     * Called once from onCreate, after the views are bound. A view left null by a failed lookup is
     * passed through to the helpers as is.
     */
    public final void setupTypefaces() {
        AppUtils.applyBoldTypeface(ProductDetailsActivity.this, buyMsgText);
        AppUtils.applySemiboldTypeface(ProductDetailsActivity.this, productNameText, productPriceText, productDetailsLabel, termsText);
        AppUtils.applyRegularTypeface(ProductDetailsActivity.this, moreInfoText, redeemDateText);
    }
}
