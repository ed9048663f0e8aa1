/*
 * Shows, for one chosen day of a campaign, the campaign name, the coins earned that day and a
 * table of activities. onCreate sets selectedDate to today and loads it through
 * loadEarnedPointStatus, and each response replaces the header and the whole table. The response
 * also carries the campaign's start and end dates, which bound the date picker. Picking a date
 * stores it and reloads. Failures come either through onError or as an EventBus ErrorResponse
 * tagged with this class, and both offer a retry of the same date.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.campaign.adapters.CampaignPointStatusAdapter;
import app.core.main.data.campaign.presenter.CampaignPresenter;
import app.core.main.data.campaign.presenter.CampaignEarnedStatusCallback;

public class DailyCoinStatusActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CampaignPresenter.Listener {

    public ImageButton backButton;
    public ImageView calendarImage;
    public TextView dateLabel;
    public RelativeLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView campaignNameText, todayPointText;
    public TextView sampleLabel;

    //These are table header item
    public LinearLayout headingLayout;
    public TextView activityNameLabel, activityPointsLabel, earnedPointsLabel;

    public RecyclerView pointsRecyclerView;
    public TextView noDataLabel;

    public CampaignPointStatusAdapter adapter;
    public String campaignId = "";
    /**
     * Always held in yyyy-MM-dd form. It starts as today, changes only through the date picker,
     * and is sent with every request.
     */
    public String selectedDate = "";
    /**
     * Empty until the first response. The calendar stays hidden until then, so onClick never
     * parses them while they are still empty.
     */
    public String startDate = "",endDate = "";
    /**
     * Holds the latest response; each load replaces it.
     */
    public CampaignCustomerEarnedPointStatusDO earnedPointStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_campaign_customer_point_earned);
        try{
            mainContainer=findViewById(R.id.mainContainer);
            backButton=findViewById(R.id.backBtn);
            calendarImage=findViewById(R.id.calendarImg);
            refreshLayout=findViewById(R.id.refreshLayout);
            scrollView=findViewById(sdk.chat.ui.R.id.scrollView);
            campaignNameText=findViewById(R.id.campaignNameTxt);
            todayPointText=findViewById(R.id.todayPointTxt);
            dateLabel=findViewById(R.id.dateLbl);
            sampleLabel=findViewById(R.id.sampleLbl);
            pointsRecyclerView=findViewById(R.id.pointsRV);
            noDataLabel=findViewById(R.id.noDataLbl);
            headingLayout=findViewById(R.id.headingLinear);

            activityNameLabel=findViewById(R.id.lblActivityName);
            activityPointsLabel=findViewById(R.id.lblActivityPoints);
            earnedPointsLabel=findViewById(R.id.lblEarnedPoints);

            backButton.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh is only enabled once a response arrives.
            refreshLayout.setEnabled(false);


            bindViews();

            campaignId=getIntent().getStringExtra("campaignId");

            Date currentDate = new Date();
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // Today's date, formatted by the device clock in yyyy-MM-dd form, so the first load
            // shows the current day.
            selectedDate = simpleDateFormat.format(currentDate);

            AppUtils.hideViews(todayPointText, dateLabel, sampleLabel, pointsRecyclerView,
                    noDataLabel, calendarImage, headingLayout);

            loadEarnedPointStatus();
        }
        catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }



    /**
     * Call the API to load the activities
     */
    public final void loadEarnedPointStatus(){
        // Every load, including refreshes and picks from the calendar, shows the blocking dialog;
        // the response and error handlers dismiss it.
        AppUtils.showPleaseWait(this);

        CampaignPresenter presenter=new CampaignPresenter(this);
        presenter.listener=this;
        String customerId=Preferences.getInstance().getString(Preferences.userId, "0");
        // Only the selected day is sent, so each response describes exactly one date.
        CampaignPresenter.apiService.campaignEarnedPointStatus(Constants.appApiKey, Constants.formContentType, customerId,
                campaignId, selectedDate).enqueue(new CampaignEarnedStatusCallback(presenter));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.calendarImg:
                // The campaign bounds from the last response are parsed back into Calendars to
                // become the picker's earliest and latest selectable days.
                Date strt = AppUtils.parseDate(startDate, "yyyy-MM-dd");
                Calendar excistingCalendarStart = Calendar.getInstance();
                excistingCalendarStart.setTime(strt);

                Date end = AppUtils.parseDate(endDate, "yyyy-MM-dd");
                Calendar excistingCalendarEnd = Calendar.getInstance();
                excistingCalendarEnd.setTime(end);

                // The picker opens on the current date. The same Calendar is reused in the
                // callback, and only its date part is formatted.
                final Calendar cal = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int month, int ddate) {
                        cal.set(Calendar.YEAR, year);
                        // DatePicker reports months counting from zero, as Calendar.MONTH expects,
                        // so no adjustment is needed.
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DATE, ddate);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The picked date is stored and loaded at once; the header shows it once
                        // that response arrives.
                        selectedDate=sdf.format(cal.getTime());
                        loadEarnedPointStatus();
                    }
                },cal.get(Calendar.YEAR),cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

                // These limits keep any pick inside the range that the server reported for the
                // campaign.
                datePickerDialog.getDatePicker().setMinDate(excistingCalendarStart.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(excistingCalendarEnd.getTimeInMillis());

                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onPointsLoaded(CampaignCustomerPointsDO response) {
        //Do nothing here
    }

    @Override
    public void onLeaderboardLoaded(CampaginLeaderboardDO response) {

    }

    @Override
    public void onProductDetailsLoaded(ProductDetailsDO response) {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // The bus delivers each ErrorResponse to every registered screen, so only errors naming
        // this class are handled.
        if(response.getClassName().equals(DailyCoinStatusActivity.class.getName())){
            AppUtils.dismissProgressDialog(this);
            refreshLayout.setEnabled(true);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadEarnedPointStatus();
                }
            });
        }
    }

    @Override
    public void onEarnedPointStatusLoaded(CampaignCustomerEarnedPointStatusDO response) {
        AppUtils.dismissProgressDialog(this);
        refreshLayout.setRefreshing(false);
        // Refresh is turned on here and stays on for later loads.
        refreshLayout.setEnabled(true);
        try{
            // The calendar is shown only now, because startDate and endDate have just been filled
            // in for the picker's limits.
            AppUtils.showViews(campaignNameText, todayPointText, dateLabel, sampleLabel, calendarImage);
            earnedPointStatus = response;
            // Overwritten on every response, so the picker always uses the latest bounds.
            startDate = earnedPointStatus.getStartDate();
            endDate = earnedPointStatus.getEndDate();

            if(earnedPointStatus.getCampaignName()!=null &&
                    !earnedPointStatus.getCampaignName().equalsIgnoreCase("")){
                campaignNameText.setText(earnedPointStatus.getCampaignName());
            }else{
                campaignNameText.setText("");
            }

            // An earned value of "12" shows as "12 Coins"; a null or empty value shows "0 Coin".
            todayPointText.setText(earnedPointStatus.getEarnedPoints() !=null && !earnedPointStatus.getEarnedPoints().equalsIgnoreCase("") ? earnedPointStatus.getEarnedPoints()+" Coins" : "0 Coin");
            // The header shows the date that was requested, not a date taken from the response.
            dateLabel.setText(selectedDate);

                // A new adapter and layout manager replace the previous ones on each response, so
                // the table shows only the chosen day and nothing accumulates.
                if(earnedPointStatus.getCampaignCustomerEarnedPointStatuses().size()>0){
                    AppUtils.hideViews(noDataLabel);
                    AppUtils.showViews(pointsRecyclerView, headingLayout);
                    adapter=new CampaignPointStatusAdapter(this, response.getCampaignCustomerEarnedPointStatuses());
                    pointsRecyclerView.setLayoutManager(new LinearLayoutManager(DailyCoinStatusActivity.this, LinearLayout.VERTICAL, false));
                    pointsRecyclerView.setHasFixedSize(true);
                    pointsRecyclerView.setNestedScrollingEnabled(false);
                    pointsRecyclerView.setAdapter(adapter);
                }
                else {
                    // With no entries, the column headings are hidden along with the list and the
                    // no-data message takes their place.
                    AppUtils.hideViews(pointsRecyclerView, headingLayout);
                    AppUtils.showViews(noDataLabel);
                    noDataLabel.setText("No data found");
                }
        }
        catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public void onResponse(BaseResponseDO response) {
        //Do nothing here
    }

    @Override
    public void onError(String response) {
        AppUtils.dismissProgressDialog(this);
        try{
            // Retry reloads the same selectedDate that failed.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadEarnedPointStatus();
                }
            });
        }
        catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCampaignDetailsLoaded(CampaignDetailsDO response) {
        //Do nothing here
    }

    @Override
    public void onWinnerLoaded(CampaignWinnerDO response) {
        //Do nothing here
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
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

    /**
     * Refresh keeps the chosen date and simply reloads it.
     */
    @Override
    public void onRefresh() {
        //Reload everything again
        refreshLayout.setRefreshing(true);
        loadEarnedPointStatus();
    }

    public final void bindViews() {
        AppUtils.applyBoldTypeface(this, campaignNameText, todayPointText);
        AppUtils.applySemiboldTypeface(this, dateLabel);
        // The three column headings of the table share the regular typeface with the sample label.
        AppUtils.applyRegularTypeface(this, sampleLabel, activityNameLabel, activityPointsLabel, earnedPointsLabel);
    }
}
