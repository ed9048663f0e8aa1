/*
 * Lists a campaign's offer products or, when screenType is "redeem", the customer's redeemed
 * offers, through HomeService. onCreate makes this activity the service's listener, shows a wait
 * dialog and starts the matching load. The result arrives in onOfferProductsLoaded or onError2;
 * each dismisses the dialog and shows either the list or the empty text. listType is handed to
 * ProductAdapter so the rows know which of the two lists they belong to.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;

import app.dashboard.home.listeners.blog.ProductAdapter;
import app.network.callback.HomeService;
import app.util.AppUtils;
import app.util.Logger;

/**
 * Offers and coin products of a campaign (extra campaignId); screenType "redeem" lists what the
 * customer redeemed instead. A tapped offer opens its link.
 */
public class OffersActivity extends AppCompatActivity implements View.OnClickListener, HomeService.HomeServiceListener {

    public ImageButton backButton;
    public TextView titleText;
    public RecyclerView offersRecycler;
    public TextView emptyText;
    /**
     * Stays "offerList" unless the redeem screen type switches it to "redeemList", which happens
     * before the load starts.
     */
    public String listType = "offerList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtTitle);
        offersRecycler = findViewById(R.id.offersRV);
        emptyText = findViewById(R.id.errorL);
        backButton.setOnClickListener(this);
        offersRecycler.setLayoutManager(new LinearLayoutManager(this));

        // A missing campaignId becomes an empty string, not null, before it is passed to either
        // load.
        String campaignId = getIntent().getStringExtra("campaignId") != null ? getIntent().getStringExtra("campaignId") : "";
        HomeService homeService = new HomeService(this);
        homeService.listener = this;
        AppUtils.showPleaseWait(this);
        // The constant is on the left, so a missing screenType compares false instead of throwing,
        // and the offers path is taken.
        if ("redeem".equalsIgnoreCase(getIntent().getStringExtra("screenType"))) {
            listType = "redeemList";
            titleText.setText("Redeemed");
            homeService.loadRedeemedOffers(campaignId);
        } else {
            titleText.setText("Offers");
            homeService.loadOfferProducts(campaignId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    /**
     * Feature results are not used on this screen; the empty body only satisfies the listener
     * interface.
     */
    @Override
    public void onFeaturesLoaded(FeaturesDO fdo) {
    }

    @Override
    public void onOfferProductsLoaded(OfferProductListDO opldo) {
        AppUtils.dismissProgressDialog(this);
        try {
            // A null or empty product list shows the empty text. Any exception while building the
            // list is logged and leaves the views as they were.
            if (opldo.getOfferProductList() != null && opldo.getOfferProductList().size() > 0) {
                AppUtils.hideViews(emptyText);
                AppUtils.showViews(offersRecycler);
                offersRecycler.setAdapter(new ProductAdapter(this, opldo.getOfferProductList(), listType));
            } else {
                AppUtils.hideViews(offersRecycler);
                AppUtils.showViews(emptyText);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Every error code is handled the same way: the list is hidden and the empty text shown.
     */
    @Override
    public void onError2(String errorCode) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(offersRecycler);
        AppUtils.showViews(emptyText);
    }
}
