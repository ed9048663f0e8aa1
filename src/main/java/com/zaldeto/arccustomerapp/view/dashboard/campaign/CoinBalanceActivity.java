/*
 * Shows a customer's coin balance and paged activity history for one campaign, with an optional
 * date-range filter. Every request goes through loadPoints, which sends campaignId, page,
 * startDate and endDate. Results come back through onPointsLoaded; failures arrive through onError
 * or as an EventBus ErrorResponse, and both offer a retry. The points list is shared with the
 * adapter, so each reset clears it and notifies the adapter before reloading page one. Scrolling
 * to the bottom raises page so the next slice is appended, and page-one responses refresh the date
 * bounds that are later handed to the filter dialog.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPoints;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.core.main.view.dashboard.campaign.DateRangeFilterDialog;
import app.campaign.adapters.CampaignPointsAdapter;
import app.core.main.data.campaign.presenter.CampaignPresenter;
import app.core.main.data.campaign.presenter.CampaignPointsCallback;

public class CoinBalanceActivity extends AppCompatActivity implements View.OnClickListener, DateRangeFilterDialog.Listener, SwipeRefreshLayout.OnRefreshListener, CampaignPresenter.Listener {

    public RelativeLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public CardView pointsHeader;
    public LinearLayout headerLayout;
    public TextView pointsText,pointsLabel,buyRedeemText,notificationText,resetLabel,selectedDateText;
    public RelativeLayout filterLayout,selectFilterLayout;
    public ImageView calendarImage;
    public TextView activityLabel;
    public RecyclerView pointsRecyclerView;
    public TextView noDataLabel;
    public SpinKitView loadMoreProgress;
    public LinearLayout navBarLayout;

    public LinearLayoutManager layoutManager;
    public CampaignPointsAdapter adapter;

    /**
     * Read from the launching intent, sent with every request and passed on to the screens opened
     * from the header.
     */
    public String campaignId = "";
    /**
     * Empty until a page-one response supplies them or the dialog sets them. They are sent
     * unchanged with every request and also serve as the bounds given to the date dialog.
     */
    public String startDate = "", endDate = "";
    /**
     * Set from the dialog's filtered flag; it only decides whether the selected-range row is shown
     * after a page-one load.
     */
    public boolean hasDateFilter = false;
    /**
     * One-based page number: 1 means a fresh list behind a blocking dialog, and higher values
     * append below the rows already loaded.
     */
    public int page = 1;
    /**
     * This same instance is handed to the adapter, so it is changed in place and never reassigned.
     */
    public List<CampaignCustomerPoints> points = new ArrayList<>();

    // The number of history entries the server holds for the current filter
    public int totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_customer_campaign_points_details);
        try{
            mainContainer=findViewById(R.id.mainContainer);
            refreshLayout=findViewById(R.id.refreshLayout);
            scrollView=findViewById(sdk.chat.ui.R.id.scrollView);
            pointsHeader=findViewById(R.id.pointsHeader);
            headerLayout=findViewById(R.id.headerLayout);
            pointsText=findViewById(R.id.pointsTxt);
            pointsLabel=findViewById(R.id.pointsLbl);
            buyRedeemText=findViewById(R.id.buyReedemTxt);
            notificationText=findViewById(R.id.notificationTxt);
            filterLayout=findViewById(R.id.filterLayout);
            calendarImage=findViewById(R.id.calendarImg);
            activityLabel=findViewById(R.id.activityLbl);
            selectFilterLayout=findViewById(R.id.selectFilterLayout);
            resetLabel=findViewById(R.id.resetLbl);
            selectedDateText=findViewById(R.id.selectedDateTxt);
            pointsRecyclerView=findViewById(R.id.pointsRV);
            noDataLabel=findViewById(R.id.noDataLbl);
            loadMoreProgress=findViewById(R.id.loadMoreData);
            navBarLayout=findViewById(R.id.navBarLayout);

            backButton=findViewById(R.id.backBtn);
            backButton.setOnClickListener(this);
            buyRedeemText.setOnClickListener(this);
            pointsHeader.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            resetLabel.setOnClickListener(this);

            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh stays off until the first response or error turns it on, so a
            // refresh cannot start while the first load is still running.
            refreshLayout.setEnabled(false);

            campaignId=getIntent().getStringExtra("campaignId");
            getIntent().getStringExtra("campaignName");

            bindViews();

            AppUtils.hideViews(pointsLabel, buyRedeemText,
                    notificationText, filterLayout, selectFilterLayout, pointsRecyclerView, noDataLabel);

            // loadPoints only queues the request; the adapter built just below must exist before
            // onPointsLoaded calls notifyDataSetChanged on it.
            loadPoints();

            adapter=new CampaignPointsAdapter(this, points);

            pointsRecyclerView.setAdapter(adapter);

            layoutManager=new LinearLayoutManager(CoinBalanceActivity.this, LinearLayout.VERTICAL, false);
            pointsRecyclerView.setLayoutManager(layoutManager);
            pointsRecyclerView.setHasFixedSize(true);
            // With nested scrolling off, the outer NestedScrollView does the scrolling, which is
            // why paging is driven by its listener below rather than by the RecyclerView.
            pointsRecyclerView.setNestedScrollingEnabled(false);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int x, int y, int oldx, int oldy) {
                    // The last child of the scroll view holds the content. The bottom is reached
                    // when y is at least that child's height minus the viewport height; for
                    // example, content of 3000 and a viewport of 1200 match at y 1800 or more.
                    View childView = view.getChildAt(view.getChildCount() - 1);
                    if (childView != null) {
                        // Requiring y > oldy means only a downward scroll can trigger paging, not
                        // an upward bounce at the bottom.
                        if ((y >= (childView.getMeasuredHeight() - view.getMeasuredHeight())) &&
                                y > oldy) {
                            int pastVisibleItems = layoutManager.getChildCount();
                            int visibleItemCount = layoutManager.getItemCount();
                            int totalItemCount = layoutManager.findFirstVisibleItemPosition();

                            // With the values as named here: 10 rows loaded, totalCount 25, 7
                            // children attached and first visible position 3, we get 10 < 25 and 7
                            // + 3 = 10 >= 10, so the next page loads. Once all 25 are loaded, the
                            // first test fails and paging stops.
                            if ((visibleItemCount < totalCount) && (pastVisibleItems + totalItemCount) >= visibleItemCount) {
                                // page is raised before the call because loadPoints reads the
                                // field to build the request and to pick the inline spinner.
                                page = page + 1;
                                loadPoints();
                            }
                        }
                    }
                }
            });
        }
        catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }


    /**
     * Call the API to load the customer all points history
     */
    public final void loadPoints(){
        // Page one blocks the screen with a dialog, while later pages show only the inline
        // loadMoreProgress spinner. onPointsLoaded closes both whichever was used.
        if(page==1){
            AppUtils.showPleaseWait(this);
        }
        else {
            AppUtils.showViews(loadMoreProgress);
        }
        // A new presenter is made for each request, and its listener is this activity. It is
        // handed to the callback, so the response comes back through the
        // CampaignPresenter.Listener methods.
        CampaignPresenter presenter=new CampaignPresenter(this);
        presenter.listener=this;
        // The customer id comes from preferences and falls back to "0" when none is stored.
        String customerId=Preferences.getInstance().getString(Preferences.userId, "0");
        CampaignPresenter.apiService.campaignCustomerPoints(Constants.appApiKey, Constants.formContentType, customerId,
                campaignId, page, startDate, endDate).enqueue(new CampaignPointsCallback(presenter));
    }


    /**
     * When user clicks on the buttons
     */
    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.buyReedemTxt:
                i=new Intent(this, OffersActivity.class);
                i.putExtra("screenType","");
                i.putExtra("campaignId",campaignId);
                startActivity(i);
                break;
            case R.id.pointsHeader:
                // The balance card opens the coins earned per activity, day by day.
                i=new Intent(this, DailyCoinStatusActivity.class);
                i.putExtra("campaignId",campaignId);
                startActivity(i);
                break;
            case R.id.calendarImg:
                DateRangeFilterDialog dialog = new DateRangeFilterDialog();
                // The current range goes to the dialog through its static fields before it is
                // shown. The user's choice comes back through onDateRangeSelected.
                DateRangeFilterDialog.minDate = startDate;
                DateRangeFilterDialog.maxDate = endDate;
                dialog.show(getSupportFragmentManager(),"");

                break;
            case R.id.resetLbl:
                    // Reset drops the filter and both dates and returns to page one. Clearing and
                    // notifying first removes the old rows before the unfiltered list arrives.
                    hasDateFilter = false;
                    startDate = "";
                    endDate = "";
                    page = 1;
                    points.clear();
                    adapter.notifyDataSetChanged();
                    loadPoints();
                break;
        }
    }


    /**
     * This is the interface which is invoked when we receive the customer points from the backend
     */
    @Override
    public void onPointsLoaded(CampaignCustomerPointsDO response) {
        // Both progress indicators are closed and refreshing stops whatever page this was, and
        // pull-to-refresh is enabled from now on.
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreProgress);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try{
            //Show filters for the page 1 only
            if(page==1) {
                // Only page-one responses may overwrite the dates, and only with non-null values,
                // so a later page cannot shift the range while the list is being extended.
                if (response.getStartDate() != null)
                    startDate = response.getStartDate();
                if (response.getEndDate() != null)
                    endDate = response.getEndDate();

                //Shows the selected range only when a date filter is applied
                if (hasDateFilter) {
                    // The range row appears only when a filter is active and a start date is
                    // known; an active filter with an empty start still hides it.
                    if (!startDate.equalsIgnoreCase("")) {
                    AppUtils.showViews(selectFilterLayout);
                } else {
                    AppUtils.hideViews(selectFilterLayout);
                }
                }
                else
                    AppUtils.hideViews(selectFilterLayout);
            }

            {
                // The filter row is shown after every successful response, on any page.
                AppUtils.showViews(filterLayout);
            }

            //Show the notification text on header
            if(response.getNotificationTxt()!=null &&
                    !response.getNotificationTxt().equalsIgnoreCase("")){
                AppUtils.showViews(notificationText);
                notificationText.setText(response.getNotificationTxt());
            }
            else {
                AppUtils.hideViews(notificationText);
            }

            //Show customer points
            if(response.getSelfPoints()!=null && !response.getSelfPoints().equalsIgnoreCase("")) {
                AppUtils.showViews(pointsLabel,pointsText);
                pointsText.setText(response.getSelfPoints() != null && !response.getSelfPoints().equalsIgnoreCase("") ?
                        response.getSelfPoints() : "0");

                //Shows the reedem button if applicable
                if(response.getShowReedemButton()!=null && response.getShowReedemButton().equalsIgnoreCase("1")){
                    AppUtils.showViews(buyRedeemText);
                }
                else {
                    AppUtils.hideViews(buyRedeemText);
                }
            }

            // An empty page one shows the message. An empty later page goes to the else branch and
            // appends nothing, so the rows already shown stay.
            if(response.getCampaignCustomerPoints().size()==0 && page==1){
                AppUtils.hideViews(pointsRecyclerView);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No activity found.");
            }
            else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(pointsRecyclerView);

                //A malformed total count stops the list from being updated
                totalCount = Integer.parseInt(response.getTotalCount());

                //Insert the objects into arraylist depending upon the page
                if(page==1)
                    points.clear();
                points.addAll(response.getCampaignCustomerPoints());
                adapter.notifyDataSetChanged();
            }

        }
        catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onLeaderboardLoaded(CampaginLeaderboardDO response) {

    }

    @Override
    public void onProductDetailsLoaded(ProductDetailsDO response) {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Every registered subscriber receives each ErrorResponse, so only errors tagged with this
        // class's name are handled here.
        if(response.getClassName().equals(CoinBalanceActivity.class.getName())){
            AppUtils.dismissProgressDialog(this);
            refreshLayout.setEnabled(true);
            // Retry calls loadPoints with the current page and dates, repeating the request that
            // failed.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPoints();
                }
            });
        }
    }

    @Override
    public void onEarnedPointStatusLoaded(CampaignCustomerEarnedPointStatusDO response) {
        //Do nothing here
    }

    @Override
    public void onResponse(BaseResponseDO responseBase) {
        //Do nothing here
    }

    @Override
    public void onError(String response) {
        // This is the presenter's failure path. It mirrors onErrorEvent but has no class-name
        // check, because only this activity's presenter reports here.
        AppUtils.dismissProgressDialog(this);
        refreshLayout.setEnabled(true);
        AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPoints();
            }
        });
    }

    @Override
    public void onCampaignDetailsLoaded(CampaignDetailsDO response) {
        //Do nothing here
    }

    @Override
    public void onWinnerLoaded(CampaignWinnerDO response) {
        //Do nothing here
    }


    /**
     * When date range is filtered, it should hit the api
     */
    @Override
    public void onDateRangeSelected(String startDate, String endDate,boolean filtered) {

        AppUtils.showViews(selectFilterLayout);
        // Shows the dates exactly as the dialog returned them, for example "You selected A to B".
        selectedDateText.setText("You selected " + startDate + " to " + endDate);
        this.startDate = startDate;
        this.endDate = endDate;
        // Any new range, filtered or not, starts again from page one with an empty list, so rows
        // from the old range are never mixed in.
        hasDateFilter = filtered;
        page = 1;
        points.clear();
        adapter.notifyDataSetChanged();
        loadPoints();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means error events are handled only
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        //Reload everything from the first page
        refreshLayout.setRefreshing(true);
        // Clearing both dates sends an unbounded request, and the page-one response then supplies
        // the range again.
        startDate = "";
        endDate = "";
        page = 1;
        points.clear();
        adapter.notifyDataSetChanged();
        loadPoints();
    }

    public final void bindViews() {
        AppUtils.applyBoldTypeface(this, pointsText, resetLabel);
        AppUtils.applySemiboldTypeface(this, pointsLabel, buyRedeemText, notificationText, activityLabel);
        // activityLabel is passed to both the semibold and the regular call; the regular call runs
        // last.
        AppUtils.applyRegularTypeface(this, activityLabel);
        AppUtils.applyLightTypeface(this, selectedDateText);
    }

}
