/*
 * Shows the list of stores for the current user. onCreate binds the views, hides both the list and
 * the empty-state text, and starts an asynchronous storeList request. onStoreList keeps the
 * response in storeList and shows either a vertical store list or the no-store text, depending on
 * whether any stores came back. onError shows a snackbar whose RETRY action sends the request
 * again, and onClick handles only the back button.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.CartListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderHistoryListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderPaymentDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductDetailsDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductPincodeVerification;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreInfoDO;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.ecommerce.adapter.StoreAdapter;
import app.ecommerce.api.StoreListCallback;
import app.ecommerce.api.EcommerceService;

/**
 * Only onStoreList, onError and onClick do work here; the other listener callbacks are empty.
 */
public class StoreListingActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener {

    public EcommerceService presenter;

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, noStoreText;
    public RecyclerView storeRecycler;

    /**
     * Null until the first successful response and replaced on each later one.
     */
    public StoreListDO storeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_listing);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            headingText = (TextView) findViewById(R.id.txtStoreListScreenHeading);
            noStoreText = (TextView) findViewById(R.id.lblNoFoundStore);
            storeRecycler = (RecyclerView) findViewById(R.id.rvStore);

            backButton.setOnClickListener(this);

            presenter = new EcommerceService(this);
            presenter.listener = this;

            // Both are hidden so that neither the list nor the empty-state text shows while the
            // first request is pending.
            AppUtils.hideViews(storeRecycler, noStoreText);

            // Called last so the views and the presenter's listener are set before any result can
            // arrive.
            loadStores();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * Load the list of stores
     */
    public final void loadStores() {
        // The progress indicator shown here is dismissed in onStoreList or onError.
        AppUtils.showPleaseWait(this);
        try {
            // the callback reports the result back to this activity through the presenter
            EcommerceService.api.storeList(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, ""))
                    .enqueue(new StoreListCallback(presenter));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStoreList(StoreListDO sldo) {
        // Dismissed before the try block so the indicator goes away even if building the list
        // throws.
        AppUtils.dismissProgressDialog(this);
        try {
            storeList = sldo;

            // A null list and an empty list are treated the same: both show the no-store text in
            // place of the list.
            if (storeList.getStoresList() != null && storeList.getStoresList().size() > 0) {
                AppUtils.hideViews(noStoreText);
                AppUtils.showViews(storeRecycler);

                // A new adapter is built on every response, so a retry replaces the whole list
                // instead of adding to it.
                StoreAdapter storeAdapter = new StoreAdapter(this, storeList.getStoresList());
                storeRecycler.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
                // Nested scrolling is turned off and the RecyclerView is marked fixed-size before
                // the adapter is attached.
                storeRecycler.setNestedScrollingEnabled(false);
                storeRecycler.setHasFixedSize(true);
                storeRecycler.setAdapter(storeAdapter);
            } else {
                AppUtils.hideViews(storeRecycler);
                AppUtils.showViews(noStoreText);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The indicator is dismissed first; errorMsg is not shown, and the snackbar text is the
        // same for every failure.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryLoad(StoreListingActivity.this);
                        }
                    });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Runs the load on the given activity, which shows the progress indicator again and sends the
     * same request.
     */
    public static void retryLoad(StoreListingActivity activity) {
        activity.loadStores();
    }

    /**
     * The listing sends only the store list request, so this and the remaining callbacks below do
     * nothing.
     */
    @Override
    public void onProductList(ProductListDO pldo) {

    }

    @Override
    public void onAddUpdateCart(BaseResponseDO brdo) {

    }

    @Override
    public void onCartList(CartListDO cldo) {

    }

    @Override
    public void onDeleteCart(BaseResponseDO brdo) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO pddo) {

    }

    @Override
    public void onAddressList(AddressListDO aldo) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO brdo) {

    }

    @Override
    public void onAddAddress(BaseResponseDO brdo) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification pincodeVerification) {

    }

    @Override
    public void onStoreInfo(StoreInfoDO sido) {

    }

    @Override
    public void onOrderHistoryList(OrderHistoryListDO ohldo) {

    }

    @Override
    public void onOrderPayment(OrderPaymentDO opdo) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO psdo) {

    }

    @Override
    public void onClearCart(BaseResponseDO brdo) {

    }
}
