/*
 * Shows the signed-in customer's subscriptions and handles the buy, payment and retry flows that
 * start from this screen. onCreate binds the views, wires the browse and personal-training buttons
 * and starts the list request through FitnessCenterApi, showing a progress dialog. Results come
 * back through EventBus handlers: a list fills the RecyclerView or shows the empty layout, an
 * ErrorResponse tagged with this class shows a snackbar, and an AddSubscriptionDO opens the
 * payment screen. The fields subscriptions and selectedPosition tie the loaded list to the payment
 * handlers. onActivityResult reads the payment outcome and shows a success or failure dialog whose
 * actions reload the list, open a summary or retry the purchase.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.membership.subscriptions.SubscriptionAdapter;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.SubscriptionsCallback;

public class UserSubscriptionsActivity extends AppCompatActivity {
    public ImageButton backButton;
    public TextView navBarTitle,membershipLayoutTitle,browseMembershipsButton,ptMembershipsButton;
    public LinearLayout navBarLayout,noSubscriptionLayout;
    public RecyclerView subscriptionsRecyclerView;
    public RelativeLayout mainContainer;

    /**
     * Assigned only when a non-empty list arrives, so it stays null until then; onResume relies on
     * this to tell the first load from later ones.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;
    public SubscriptionAdapter subscriptionsAdapter;
    /**
     * Index into subscriptions, 0 by default; set in onActivityResult by matching the returned
     * subscriptionId, and read by subscriptionAdded and the retry button to pick the plan and
     * price.
     */
    public int selectedPosition;
    public CardView browseCard;
    public View ptView;
    public ImageView titleImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is logged and the remaining steps are skipped, so a failure
        // part way leaves later listeners and visibility rules unapplied.
        try{
            setContentView(R.layout.activity_user_subscriptions);

            ptMembershipsButton=findViewById(R.id.ptMembershipsBtn);
            membershipLayoutTitle=findViewById(R.id.memberShipLayoutTitle);
            titleImage=findViewById(R.id.titleImg);

            mainContainer = findViewById(R.id.mainContainer);
            subscriptionsRecyclerView = findViewById(R.id.subscriptionsRecyclerView);
            navBarLayout = findViewById(R.id.navBarLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            backButton = findViewById(R.id.backBtn);
            browseMembershipsButton = findViewById(R.id.browseMemberShipsBtn);
            ptView=findViewById(R.id.ptView);
            browseCard = findViewById(R.id.browseCV);
            noSubscriptionLayout = findViewById(R.id.noSubscriptionLayout);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The empty-state layout stays hidden until onSuccessEvent decides between it and the
            // list.
            AppUtils.hideViews(noSubscriptionLayout);
            loadSubscriptions();

            browseMembershipsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=null;

                    // Single-trainer and plans-only builds browse a fixed default trainer; every
                    // other build opens the general category screen with no extras. For example, a
                    // plans-only build with isPlansAvailable false shows an alert and navigates
                    // nowhere.
                    if (AppApplication.isSingleTrainerApp ||AppApplication.isPlansOnlyApp){
                        // One specific package name gets the category screen with an empty
                        // categoryId and the default trainer instead of the memberships list.
                        if(AppApplication.packageName.equalsIgnoreCase("com.ydl.eatwithoutguilt")){

                             intent = new Intent(UserSubscriptionsActivity.this, SubscriptionCategoryActivity.class);
                            intent.putExtra("categoryId","");
                            intent.putExtra("trainerId",AppApplication.defaultTrainerId);
                        }
                        else if(AppApplication.isPlansAvailable){
                            intent=new Intent(UserSubscriptionsActivity.this,FCMembershipsActivity.class);
                            intent.putExtra("trainerId",AppApplication.defaultTrainerId);
                            intent.putExtra("categoryId",AppApplication.defaultCategoryId);
                            intent.putExtra("from","Settings");
                        }else{
                            AppUtils.showAlert(UserSubscriptionsActivity.this,"No plans available yet. Please contact your admin/management/trainer for more details.","Alert");
                            // Returning here skips startActivity, which would otherwise receive
                            // the still-null intent.
                            return;
                        }
                    }else{
                        intent=new Intent(UserSubscriptionsActivity.this, SubscriptionCategoryActivity.class);
                    }
                    startActivity(intent);
                }
            });

            ptMembershipsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(UserSubscriptionsActivity.this, TrainersListActivity.class);
                    // The flag is sent as the string "1", not a boolean or int.
                    intent.putExtra("goToMembership","1");
                    startActivity(intent);
                }
            });

            AppUtils.applyBoldTypeface(UserSubscriptionsActivity.this,navBarTitle,membershipLayoutTitle);
            AppUtils.applyRegularTypeface(this,browseMembershipsButton,ptMembershipsButton);

            // Uses the same build checks as the browse branch, hiding the personal-training entry
            // and its view wherever browse goes to a fixed trainer.
            if(AppApplication.isSingleTrainerApp || AppApplication.isPlansOnlyApp){
                AppUtils.hideViews(ptView,ptMembershipsButton);
            }
            if(AppApplication.isPlansOnlyApp){
               browseMembershipsButton.setText(getString(R.string.browsePlansTxt));
            }
            // A string resource, compared case-insensitively with "1", hides the whole browse
            // section so a build can turn off buying from this screen.
            if(getResources().getString(R.string.DISABLE_BROWSE_BUY_SUBSCRIPTION).equalsIgnoreCase("1")){
                AppUtils.hideViews(membershipLayoutTitle,browseCard);
            }

        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Falls back to customer id "0" when no user id is stored. The request goes through the static
     * fcService, with a fresh FitnessCenterApi handed to the callback; the progress dialog shown
     * after enqueueing is closed by onSuccessEvent, onErrorEvent or onDestroy.
     */
    public final void loadSubscriptions(){
        FitnessCenterApi api = new FitnessCenterApi(UserSubscriptionsActivity.this);
        String customerId = Preferences.getInstance().getString(Preferences.userId,"0");
        Call<BaseResponseDO> call = FitnessCenterApi.fcService.getCustomerSubscriptions(Constants.appApiKey,
                Constants.formContentType,
                customerId);
        call.enqueue(new SubscriptionsCallback(api));
        AppUtils.showPleaseWait(UserSubscriptionsActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from a pending request so it does not outlive the
        // activity.
        AppUtils.dismissProgressDialog(UserSubscriptionsActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(List<FCCustomerSubscriptionDO> result) {
        AppUtils.dismissProgressDialog(UserSubscriptionsActivity.this);
        FCCustomerSubscriptionDO obj=null;
        try{
            if(result.size() > 0){
                obj = result.get(0);
            }
        }catch (Exception ex){
            try{
                Logger.logError(ex.getLocalizedMessage());
                return;
            }catch (Exception exc){
                Logger.logError(exc.getLocalizedMessage());
                return;
            }
        }

        try{
            if(result.size() > 0){
                AppUtils.hideViews(noSubscriptionLayout);
                AppUtils.showViews(subscriptionsRecyclerView);
                // Keeps the list reference so the adapter and the payment handlers index into the
                // same list that selectedPosition refers to.
                subscriptions = result;
                setupSubscriptionList();
            }else{
                AppUtils.hideViews(subscriptionsRecyclerView);
                AppUtils.showViews(noSubscriptionLayout);
            }
        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void setupSubscriptionList(){
        // Reads the default display's width in pixels through the application context and passes
        // it to the adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        subscriptionsRecyclerView.setLayoutManager(layoutManager);
        subscriptionsRecyclerView.setNestedScrollingEnabled(false);
        // A new adapter is created on every load, so each reload replaces the list contents rather
        // than updating them in place.
        subscriptionsAdapter = new SubscriptionAdapter(subscriptions, UserSubscriptionsActivity.this, width);
        subscriptionsRecyclerView.setAdapter(subscriptionsAdapter);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Errors are matched on the posting class name, so ErrorResponse events meant for other
        // screens are ignored here.
        if (response.getClassName().equals(UserSubscriptionsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(UserSubscriptionsActivity.this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO result) {
        AppUtils.dismissProgressDialog(UserSubscriptionsActivity.this);
        Intent intent = new Intent(UserSubscriptionsActivity.this, YDLPaymentActivity.class);
        intent.putExtra("gatewayKey", result.getGatewayKey());
        intent.putExtra("price", subscriptions.get(selectedPosition).getTotalPrice());
        intent.putExtra("transactionId", result.getTransactionId());
        intent.putExtra("transactionNo", result.getTransactionNo());
        intent.putExtra("subscriptionId", result.getSubscriptionId());
        startActivityForResult(intent, 777);
    }

    /**
     * Static entry point used by the dialog listeners; it only calls loadSubscriptions on the
     * given activity.
     */
    public static void refreshSubscriptions(UserSubscriptionsActivity activity){
        activity.loadSubscriptions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handlers receive events only between onStart and onStop, so a response posted while the
        // screen is stopped does not reach them.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Skips the first resume, because onCreate already started a load, and reloads on every
        // later return, such as coming back from the payment or browse screens. The completion
        // flag is cleared but does not change whether a reload happens.
        if(subscriptions !=null){
            if(AppApplication.subscriptionCompleted){
                AppApplication.subscriptionCompleted=false;
            }
            loadSubscriptions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 777 is the result code the payment screen reports back with
        if (resultCode == 777) {
            // A missing status reads as 0, which the check below treats as a failed payment.
            int transactionStatus = data.getIntExtra("status", 0);
            final String subscriptionId = data.getStringExtra("subscriptionId");
            final String membershipId = data.getStringExtra("membershipId");
            final String trainerId = data.getStringExtra("trainerId");
            // the paid subscription is the one a retry buys again
            for (int i = 0; subscriptions != null && i < subscriptions.size(); i++) {
                // The last matching id wins, and selectedPosition keeps its old value if none
                // matches. For example, with ids [A, B, C] and "B" returned, selectedPosition
                // becomes 1.
                if (subscriptions.get(i).getSubscriptionId().equals(subscriptionId)) selectedPosition = i;
            }

            // Only status 1 counts as success; 0 or any other value shows the failure dialog.
            if (transactionStatus == 1) {
                // The button, second-action and dismiss listeners all reload the list, so the
                // screen refreshes however the dialog is closed.
                AppUtils.showPaymentDialog(UserSubscriptionsActivity.this,
                        R.drawable.payment_success,
                        "THANK YOU!!!",
                        "Your transaction was successful.",
                        "DONE",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.activeDialog.dismiss();
                                UserSubscriptionsActivity.refreshSubscriptions(UserSubscriptionsActivity.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.activeDialog.dismiss();
                                UserSubscriptionsActivity.refreshSubscriptions(UserSubscriptionsActivity.this);
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                UserSubscriptionsActivity.refreshSubscriptions(UserSubscriptionsActivity.this);
                            }
                        }, transactionStatus, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = null;

                                // With both ids present, the extra action opens the summary screen
                                // for that plan with coupons disabled; if either is blank, it
                                // restarts this screen with CLEAR_TOP and CLEAR_TASK set.
                                if (!membershipId.trim().equalsIgnoreCase("") && !subscriptionId.trim().equalsIgnoreCase("")) {
                                    intent = new Intent(UserSubscriptionsActivity.this, SubscriptionSummaryActivity.class);
                                    intent.putExtra("membershipPlanId", membershipId);
                                    intent.putExtra("isFromSignUp", false);
                                    intent.putExtra("enableCoupon", false);
                                    intent.putExtra("subscriptionId", subscriptionId);
                                    intent.putExtra("trainerId", trainerId);
                                    intent.putExtra("navBarTitle", "Payment Details");
                                } else {
                                    intent = new Intent(UserSubscriptionsActivity.this, UserSubscriptionsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }
                                startActivity(intent);

                            }
                        });
            } else {
                AppUtils.showPaymentDialog(UserSubscriptionsActivity.this,
                        R.drawable.payment_error,
                        "OOPS!!!",
                        "Your transaction failed.",
                        "RETRY",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retrying adds the previously selected plan again; the resulting
                                // AddSubscriptionDO reaches subscriptionAdded, which reopens the
                                // payment screen with the same request code.
                                AppUtils.activeDialog.dismiss();
                                // Retry buying the previously selected plan
                                AppUtils.showPleaseWait(UserSubscriptionsActivity.this);
                                FitnessCenterApi api = new FitnessCenterApi(UserSubscriptionsActivity.this);
                                // Only the membership plan id is sent; the other five arguments
                                // are passed as empty strings.
                                api.addSubscription(subscriptions.get(selectedPosition).getMembershipPlanId(), "", "", "", "", "");
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.activeDialog.dismiss();
                                UserSubscriptionsActivity.refreshSubscriptions(UserSubscriptionsActivity.this);
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                UserSubscriptionsActivity.refreshSubscriptions(UserSubscriptionsActivity.this);
                            }
                        }, transactionStatus, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
            }
        }
    }
}
