/*
 * Shows one personal-training subscription: the trainer, the plan and payment status, four session
 * counters, and a list of pending session requests the customer can accept or reject. onCreate
 * takes the subscription from the launch intent. If only its id is given, it asks HomeService for
 * the full TorreRex data and picks the matching entry when the TorreRexDO event arrives. Results
 * come back as EventBus events handled by the @Subscribe methods, which reach this screen only
 * between onStart and onStop. pendingAction and selectedSessionId are shared state that tells the
 * TorreRexDO handler whether it is finishing a first load or applying the outcome of an accepted
 * or rejected request.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.torreRex.PTCustomerSubscriptions;
import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;
import app.torrerex.sessions.PtRequestAdapter;
import app.network.callback.HomeService;

/**
 * The activity listens to its own clicks: every tappable view registered in onCreate lands in
 * onClick, which dispatches on the view id, and a pull-to-refresh lands in onRefresh.
 */
public class PTSubscriptionDetailsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public ImageButton backButton;
    public LinearLayout mainContainer;
    public Intent launchIntent;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Source for populateDetails and for the ids and names passed to other screens; it comes
     * either from the intent extra or from the TorreRexDO list, and its four counters are
     * overwritten in place after a request action.
     */
    public PTCustomerSubscriptions subscription;
    /**
     * Id used to match entries in the TorreRexDO list and to load session requests; matching
     * ignores case, and a null id matches nothing because equalsIgnoreCase(null) returns false.
     */
    public String subscriptionId;
    public TextView sessionSummaryLabel;
    public TextView totalSessionText;
    public TextView sessionRecordedText;
    public TextView pendingSessionText;
    public TextView noShowText;
    public TextView trainerHeaderText;
    public TextView trainerNameText;
    public TextView subscriptionText;
    public TextView planNameText;
    public TextView paymentStatusText;
    public TextView planDetailsLabel;
    public TextView viewPlanLabel;
    public TextView qrCodeText;
    public TextView qrMessageText;
    public TextView myWorkoutLabel;
    public TextView myDietPlanLabel;
    public TextView bodyMeasurementLabel;
    public TextView totalSessionLabel;
    public TextView sessionRecordedLabel;
    public TextView pendingSessionLabel;
    public TextView noShowLabel;
    public TextView sessionLogLabel;
    public TextView noSessionLogLabel;

    public ImageView trainerPicView;
    public ImageView liveStatusIcon;
    public LinearLayout subscriptionLayout;
    public LinearLayout planDetailLayout;
    public LinearLayout sessionsLayout;
    public LinearLayout totalSessionLayout;
    public LinearLayout sessionRecordedLayout;
    public LinearLayout pendingSessionLayout;
    public LinearLayout noShowLayout;
    public CardView qrCodeCard;
    public LinearLayout qrCodeLayout;
    public LinearLayout quickActionLayout;
    public LinearLayout myWorkoutLayout;
    public LinearLayout myDietPlanLayout;
    public LinearLayout bodyMeasurementLayout;

    public View planDetailDivider;
    public View divider;
    public View divider1;
    public View divider2;
    public View noShowDivider;
    public View divider3;
    public View divider4;

    public RecyclerView sessionLogList;

    public PtRequestAdapter sessionRequestAdapter;
    /**
     * The same list object is handed to each PtRequestAdapter built here, so clearing, refilling
     * or removing rows in place is what the adapter shows after notifyDataSetChanged.
     */
    public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();
    /**
     * "getSubDetails" makes the TorreRexDO handler take the first-load branch; any other value,
     * including this empty starting value, makes it refresh the counters instead. Starting empty
     * rather than null keeps equalsIgnoreCase from throwing.
     */
    public String pendingAction = "";
    /**
     * Id of the request last accepted or rejected; it is removed from sessionRequests when the
     * next counter refresh arrives.
     */
    public String selectedSessionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window content as secure, which blocks
        // screenshots and shows the window blank on non-secure displays.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_ptsubscription_details);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        scrollView = (NestedScrollView) findViewById(R.id.scrolling);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        subscriptionLayout = (LinearLayout) findViewById(R.id.linearPTSubscription);
        trainerHeaderText = (TextView) findViewById(R.id.txtTrainerHeader);
        trainerPicView = (ImageView) findViewById(R.id.imgTrainerProfilePic);
        liveStatusIcon = (ImageView) findViewById(R.id.liveStatus);
        trainerNameText = (TextView) findViewById(R.id.txtTrainerName);
        subscriptionText = (TextView) findViewById(R.id.txtSubscription);
        planDetailLayout = (LinearLayout) findViewById(R.id.planDetailLinear);
        planDetailsLabel = (TextView) findViewById(R.id.lblPlanDetails);
        viewPlanLabel = (TextView) findViewById(R.id.lblViewPlan);
        planNameText = (TextView) findViewById(R.id.txtPlanName);
        paymentStatusText = (TextView) findViewById(R.id.txtPaymentStatus);
        planDetailDivider = (View) findViewById(R.id.planDetailDiv);
        sessionSummaryLabel = (TextView) findViewById(R.id.lblSessionSummary);
        sessionsLayout = (LinearLayout) findViewById(R.id.linearSessions);
        totalSessionLayout = (LinearLayout) findViewById(R.id.linearTotalSession);
        totalSessionText = (TextView) findViewById(R.id.txtTotalSession);
        totalSessionLabel = (TextView) findViewById(R.id.lblTotalSession);
        divider1 = (View) findViewById(R.id.div1);
        sessionRecordedLayout = (LinearLayout) findViewById(R.id.linearSessionRecorded);
        sessionRecordedText = (TextView) findViewById(R.id.txtSessionRecorded);
        sessionRecordedLabel = (TextView) findViewById(R.id.lblSessionRecorded);
        divider2 = (View) findViewById(R.id.div2);
        pendingSessionLayout = (LinearLayout) findViewById(R.id.linearPendingSession);
        pendingSessionText = (TextView) findViewById(R.id.txtPendingSession);
        pendingSessionLabel = (TextView) findViewById(R.id.lblPendingSession);
        noShowDivider = (View) findViewById(R.id.div5);
        noShowLayout = (LinearLayout) findViewById(R.id.linearNoShow);
        noShowText = (TextView) findViewById(R.id.txtNoShow);
        noShowLabel = (TextView) findViewById(R.id.lblNoShow);
        qrCodeCard = (CardView) findViewById(R.id.qrCodeCV);
        qrCodeLayout = (LinearLayout) findViewById(R.id.linearPTQRCode);
        qrCodeText = (TextView) findViewById(R.id.txtPTQRCode);
        qrMessageText = (TextView) findViewById(R.id.txtQRMsg);
        quickActionLayout = (LinearLayout) findViewById(R.id.linearQuickAction);
        myWorkoutLayout = (LinearLayout) findViewById(R.id.linearMyWorkout);
        myWorkoutLabel = (TextView) findViewById(R.id.lblMyWorkout);
        divider3 = (View) findViewById(R.id.div3);
        myDietPlanLayout = (LinearLayout) findViewById(R.id.linearMyDietPlan);
        myDietPlanLabel = (TextView) findViewById(R.id.lblMyDietPlan);
        divider4 = (View) findViewById(R.id.div4);
        bodyMeasurementLayout = (LinearLayout) findViewById(R.id.linearBodyMeasurement);
        bodyMeasurementLabel = (TextView) findViewById(R.id.lblBodyMeasurement);
        sessionLogLabel = (TextView) findViewById(R.id.lblSessionLog);
        sessionLogList = (RecyclerView) findViewById(R.id.sessionLogRV);
        noSessionLogLabel = (TextView) findViewById(R.id.lblNoSessionLog);
        divider = (View) findViewById(R.id.div);

        // The spinner starts off; only onRefresh turns it on, and each success handler turns it
        // off again.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(this);

        /*Event*/
        backButton.setOnClickListener(this);
        // The total and pending counters get no listener, so only the recorded and no-show rows
        // can open a session list.
        trainerNameText.setOnClickListener(this);
        trainerPicView.setOnClickListener(this);
        subscriptionText.setOnClickListener(this);
        planDetailLayout.setOnClickListener(this);
        paymentStatusText.setOnClickListener(this);
        bodyMeasurementLayout.setOnClickListener(this);
        myWorkoutLayout.setOnClickListener(this);
        myDietPlanLayout.setOnClickListener(this);
        qrCodeCard.setOnClickListener(this);
        sessionRecordedLayout.setOnClickListener(this);
        noShowLayout.setOnClickListener(this);

        /*typeface*/
        AppUtils.applyBoldTypeface(this,sessionSummaryLabel,sessionLogLabel,planDetailsLabel);
        AppUtils.applyBoldTypeface(this,trainerHeaderText,totalSessionText,sessionRecordedText,pendingSessionText,noShowText,qrCodeText);
        AppUtils.applySemiboldTypeface(this,trainerNameText,paymentStatusText,planNameText);
        AppUtils.applyRegularTypeface(this,myWorkoutLabel,myDietPlanLabel,bodyMeasurementLabel,totalSessionLabel,sessionRecordedLabel,pendingSessionLabel,noShowLabel,qrMessageText,noSessionLogLabel,viewPlanLabel);
        AppUtils.applyLightTypeface(this,subscriptionText);

        // The session log stays hidden until the first RequestSessionListDO response shows its
        // label and divider.
        AppUtils.hideViews(sessionLogLabel,sessionLogList,divider);

        // A serialized subscription lets the header fill at once; otherwise only an id is known,
        // and the full data must be loaded first.
        if(getIntent().getSerializableExtra("subscriptionData")!=null) {
            subscription = (PTCustomerSubscriptions) getIntent().getSerializableExtra("subscriptionData");
            subscriptionId = subscription.getSubscriptionId();
            populateDetails();
        }else {
            // Set before the request so that the resulting TorreRexDO event takes the first-load
            // branch, which calls fetchDetails once the subscription is found.
            pendingAction = "getSubDetails";
            subscriptionId = getIntent().getStringExtra("subscriptionId");
            new HomeService(this, PTSubscriptionDetailsActivity.class.getName()).loadTorreRex("","");
        }
    }

    /**
     * Runs for every TorreRexDO posted on the bus. It stops the refresh spinner and the progress
     * dialog first, so they clear even if the body below throws.
     */
    @Subscribe
    public void onSuccessEvent(TorreRexDO torreRexDO) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        AppUtils.dismissProgressDialog(this);
        try {
            // Any value other than "getSubDetails" means the event follows a request action, so
            // the counters and the session list are updated without rebuilding the header.
            if(!pendingAction.equalsIgnoreCase("getSubDetails")) {
                // The counters are read from the subscription shown on this screen (the first
                // entry when none has its id).
                int shown = 0;
                // If no id matches, shown stays 0. An empty list makes get(0) throw, which the
                // catch below logs, and the counters stay as they were.
                for (int i = 0; i < torreRexDO.getPTCustomerSubscriptions().size(); i++) {
                    if (torreRexDO.getPTCustomerSubscriptions().get(i).getSubscriptionId().equalsIgnoreCase(subscriptionId)) {
                        shown = i;
                        break;
                    }
                }
                totalSessionText.setText(torreRexDO.getPTCustomerSubscriptions().get(shown).getTotalPTSessions());
                sessionRecordedText.setText(torreRexDO.getPTCustomerSubscriptions().get(shown).getClientShow());
                pendingSessionText.setText(torreRexDO.getPTCustomerSubscriptions().get(shown).getPendingSessions());
                noShowText.setText(torreRexDO.getPTCustomerSubscriptions().get(shown).getClientNoShow());

                // Copies the same four values into subscription so that a later populateDetails
                // call shows the updated counts rather than the ones from launch.
                subscription.setTotalPTSessions(torreRexDO.getPTCustomerSubscriptions().get(shown).getTotalPTSessions());
                subscription.setClientShow(torreRexDO.getPTCustomerSubscriptions().get(shown).getClientShow());
                subscription.setPendingSessions(torreRexDO.getPTCustomerSubscriptions().get(shown).getPendingSessions());
                subscription.setClientNoShow(torreRexDO.getPTCustomerSubscriptions().get(shown).getClientNoShow());

                // Drops only the first row whose session id matches, ignoring case; when none
                // matches, the list is unchanged.
                for (int i = 0; i < sessionRequests.size(); i++) {
                    if (sessionRequests.get(i).getSessionId().equalsIgnoreCase(selectedSessionId)) {
                        sessionRequests.remove(i);
                        break;
                    }
                }

                sessionRequestAdapter.notifyDataSetChanged();
                // For example, with three requests and one removed, two remain and the list stays
                // visible; with a single request removed, the list hides and the empty message
                // appears.
                if (sessionRequests.size() > 0) {
                    AppUtils.hideViews(noSessionLogLabel);
                    AppUtils.showViews(sessionLogList);
                } else {
                    AppUtils.hideViews(sessionLogList);
                    AppUtils.showViews(noSessionLogLabel);
                    noSessionLogLabel.setText("No session requests found.");

                }
            }else{
                // Keeps the earlier subscription value when no entry has the id. pendingAction is
                // not reset here, so later TorreRexDO events keep taking this branch until a
                // request action clears it.
                if(torreRexDO.getPTCustomerSubscriptions().size()>0){
                    for(int i=0;i<torreRexDO.getPTCustomerSubscriptions().size();i++){
                        if(torreRexDO.getPTCustomerSubscriptions().get(i).getSubscriptionId().equalsIgnoreCase(subscriptionId)){
                            subscription = torreRexDO.getPTCustomerSubscriptions().get(i);
                            break;
                        }
                    }
                }
                populateDetails();
                // Loads the pending requests only after the subscription is known; onResume also
                // calls fetchDetails with the same id.
                fetchDetails();
            }
        } catch (Exception e) {
            // Failures are only logged; nothing is shown to the user.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles only errors tagged with this class's name. The RETRY action reloads the session
     * requests through fetchDetails, not the TorreRexDO data.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if(errorResponse.getClassName().equals(PTSubscriptionDetailsActivity.class.getName())) {
            refreshLayout.setEnabled(true);
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subscriptionId = PTSubscriptionDetailsActivity.this.subscriptionId;
                    fetchDetails();
                }
            });
        }
    }

    /**
     * Rebuilds the request list and its adapter from each response; an empty response shows the
     * "No session requests found." message instead.
     */
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO response){
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        AppUtils.dismissProgressDialog(this);
        try{
            AppUtils.showViews(sessionLogLabel,divider);
            // Clearing first stops repeated refreshes from stacking duplicate rows.
            sessionRequests.clear();
            if(response.getPTRequests().size()>0) {
                AppUtils.hideViews(noSessionLogLabel);
                AppUtils.showViews(sessionLogList);
                sessionRequests.clear();
                for (int i = 0; i < response.getPTRequests().size(); i++) {
                    sessionRequests.add(response.getPTRequests().get(i));
                }
                // A new adapter wraps the same sessionRequests list, so the counter-refresh branch
                // of the TorreRexDO handler can remove rows and notify it.
                sessionRequestAdapter = new PtRequestAdapter(this, sessionRequests, new ViewActionListener() {
                    @Override
                    public void onItemAction(View view, int position, String action,int subId) {

                    }

                    @Override
                    public void onItemActionText(View view, String itemId,String actionStr) {
                        // The chosen id and the cleared pendingAction tell the next
                        // TorreRexDO event to refresh the counters and drop this row,
                        // rather than run the first-load path.
                        selectedSessionId = itemId;
                        pendingAction = "";
                        AppUtils.showPleaseWait(PTSubscriptionDetailsActivity.this);
                        // The action string chosen in the row is passed through unchanged along
                        // with the request id; the progress dialog stays up until a success
                        // handler or onErrorEvent dismisses it.
                        new HomeService(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.class.getName()).acceptOrRejectPtSession(itemId,actionStr);
                    }
                });

                sessionLogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // setHasFixedSize tells RecyclerView that content changes do not alter its own
                // size, which lets it skip re-measuring itself.
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setAdapter(sessionRequestAdapter);
            }else{
                AppUtils.hideViews(sessionLogList);
                AppUtils.showViews(noSessionLogLabel);
                noSessionLogLabel.setText("No session requests found.");
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the header, the plan row and the counters from subscription alone, once the
     * subscription is known, either at launch or after the first-load event. The live status icon,
     * the QR card and the quick actions are hidden on every call.
     */
    public final void populateDetails() {
        try {
            AppUtils.hideViews(liveStatusIcon,qrCodeCard,quickActionLayout);

            // A null or empty picture path falls back to the bundled user icon.
            if (subscription.getTrainerProfilePic() != null && !subscription.getTrainerProfilePic().equalsIgnoreCase(""))
                AppUtils.loadImageWithCallback(this, trainerPicView, subscription.getTrainerProfilePic());
            else
                trainerPicView.setImageResource(R.drawable.ic_user_color);

            if(subscription.getTrainerName()!=null && !subscription.getTrainerName().equalsIgnoreCase(""))
                trainerNameText.setText(subscription.getTrainerName());
            // The end date is drawn as a black prefix followed by the date in the valid_date
            // color, built from two spans; without an end date, the text view keeps what it had.
            if(subscription.getEndDate()!=null && !subscription.getEndDate().equalsIgnoreCase("")){
                SpannableString ss1 = new SpannableString("PT Subscription vaild till");
                ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subscriptionText.setText(ss1);

                SpannableString ss2 = new SpannableString(" " + subscription.getEndDate());
                ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.valid_date)), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subscriptionText.append(ss2);
            }
            // An empty plan name is written out as "" so that the visibility check below reads an
            // empty string.
            if(subscription.getMembershipPlanName()!=null && !subscription.getMembershipPlanName().equalsIgnoreCase(""))
                planNameText.setText(subscription.getMembershipPlanName());
            else
                planNameText.setText("");

            if(subscription.getDisplayPaymentStatus()!=null && !subscription.getDisplayPaymentStatus().equalsIgnoreCase("")){
                // Both short codes and word forms map to one label: "PI", "Paid" and "PAID" all
                // show "Paid". Cancelled uses the same color as Failed. A value that matches no
                // case leaves the text and background as they were, so the row check below sees
                // the previous text.
                switch (subscription.getDisplayPaymentStatus()) {
                    case "PI":
                    case "Paid":
                    case "PAID":
                        paymentStatusText.setText("Paid");
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.paymentPaid));
                        break;
                    case "Failed":
                    case "FAILED":
                    case "FL":
                        paymentStatusText.setText("Failed");
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                        break;
                    case "Cancelled":
                    case "CANCELLED":
                    case "CN":
                        paymentStatusText.setText("Cancelled");
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                        break;
                    case "Pending":
                    case "PENDING":
                    case "PD":
                        paymentStatusText.setText("Pending");
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.graphHighColor));
                        break;
                }
            }else
                paymentStatusText.setText("");
            // The plan row and its divider appear only when both the plan name and the payment
            // label are non-empty. For example, a plan with status "FL" is shown, while the same
            // plan with an empty status is hidden.
            if(!planNameText.getText().toString().equalsIgnoreCase("") && !paymentStatusText.getText().toString().equalsIgnoreCase("")) {
                AppUtils.showViews(planDetailLayout,planDetailDivider);
            }else
                AppUtils.hideViews(planDetailLayout,planDetailDivider);

            // A missing counter shows "0", the value onClick treats as nothing to list for
            // recorded and no-show sessions.
            if(subscription.getTotalPTSessions()!=null && !subscription.getTotalPTSessions().equalsIgnoreCase(""))
                totalSessionText.setText(subscription.getTotalPTSessions());
            else
                totalSessionText.setText("0");

            if(subscription.getClientShow()!=null && !subscription.getClientShow().equalsIgnoreCase(""))
                sessionRecordedText.setText(subscription.getClientShow());
            else
                sessionRecordedText.setText("0");

            if(subscription.getPendingSessions()!=null && !subscription.getPendingSessions().equalsIgnoreCase(""))
                pendingSessionText.setText(subscription.getPendingSessions());
            else
                pendingSessionText.setText("0");

            if(subscription.getClientNoShow()!=null && !subscription.getClientNoShow().equalsIgnoreCase(""))
                noShowText.setText(subscription.getClientNoShow());
            else
                noShowText.setText("0");
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Each case starts another screen, except the back button, which closes this one; ids not
        // listed do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            // The trainer name and picture open the same profile screen, passing the id, picture
            // path and name from subscription.
            case R.id.txtTrainerName:
            case R.id.imgTrainerProfilePic:
                launchIntent = new Intent(this, TrainerProfileActivity.class);
                launchIntent.putExtra("TrainerId", subscription.getTrainerId());
                launchIntent.putExtra("Image",subscription.getTrainerProfilePic());
                launchIntent.putExtra("Name", subscription.getTrainerName());
                startActivity(launchIntent);
                break;

            case R.id.linearMyWorkout:
                launchIntent = new Intent(this, WorkoutDaysActivity.class);
                // The workout screen gets the check-in id from the application-wide
                // AppApplication.checkInId, not from this subscription.
                launchIntent.putExtra("checkInID", AppApplication.checkInId);
                launchIntent.putExtra("makeSilentCall", true);
                launchIntent.putExtra("screenType", "torreRex");
                startActivity(launchIntent);
                break;
            case R.id.linearMyDietPlan:
                launchIntent = new Intent(this, DietDaysActivity.class);
                launchIntent.putExtra("screen","torreRex");
                startActivity(launchIntent);
                break;
            case R.id.linearBodyMeasurement:
                launchIntent = new Intent(this, MeasurementsListActivity.class);
                launchIntent.putExtra("screen","torreRexFragment");
                startActivity(launchIntent);
                break;
            case R.id.txtSubscription:
                launchIntent = new Intent(this, UserSubscriptionsActivity.class);
                launchIntent.putExtra("from","Settings");
                startActivity(launchIntent);
                break;
            case R.id.qrCodeCV:
                launchIntent=new Intent(this,ZoomImageActivity.class);
                launchIntent.putExtra("url","https://www.dev.fitnessapp.example/static/fitness_center/qr_code/CheckIn_32.png");
                startActivity(launchIntent);
                break;
            // The plan row and the payment label both open the summary for subscription's own id.
            case R.id.planDetailLinear:
            case R.id.txtPaymentStatus:
                launchIntent = new Intent(this, SubscriptionSummaryActivity.class);
                launchIntent.putExtra("subscriptionId", subscription.getSubscriptionId());
                startActivity(launchIntent);
                break;
            case R.id.linearSessionRecorded:
                // The comparison uses trimmed text, so " 0" counts as zero and opens nothing,
                // while any other count, such as "3", opens the recorded-session list for
                // subscriptionId.
                if (!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("sessionType", "RECORDED");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                    startActivity(launchIntent);
                }
                break;
            case R.id.linearNoShow:
                if (!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(PTSubscriptionDetailsActivity.this, PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("sessionType", "NO_SHOW");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                    startActivity(launchIntent);
                }
                break;
        }
    }

    /**
     * Reloads the session requests on every resume, including the first, so changes made in
     * screens opened from here show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchDetails();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open, such as one from showPleaseWait, so that it does
        // not outlive the screen.
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * A pull only reloads the session requests; the success handler turns the spinner off.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        //call api after refresh
        fetchDetails();
    }

    /**
     * Tags the request with this class's name, which onErrorEvent uses to recognise its own
     * failures; the result arrives as a RequestSessionListDO event.
     */
    public final void fetchDetails(){
        new HomeService(this, PTSubscriptionDetailsActivity.class.getName()).loadPtSessionRequests(subscriptionId);

    }
}
