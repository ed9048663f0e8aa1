/*
 * Lists the membership plans for the category, trainer and batch from the extras. A missing extra
 * becomes "". loadPlans sets `isLoading` and requests the plans; the reply arrives as a
 * List<MembershipPlanDO> event and is shown only while that flag is set. A matching error clears
 * the flag and offers a retry. The adapter receives the sign-up and payment flags along with the
 * trainer and batch ids, and it handles the plan cards.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.membership.subscriptions.MembershipPlanAdapter;
import app.util.AppUtils;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;

/******************************** Membership Plans Screen ******************************/

/**
 * Lists the membership plans of a category (extras categoryId, trainerId, batchId, isFromSignUp);
 * the plan cards lead on to details and buying.
 */
public class FCMembershipsActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public String trainerId = "";
    public String categoryId = "";
    public String batchId = "";
    public boolean isFromSignUp = false;
    /**
     * True from a request until its reply or error; while it is false, list events are dropped.
     */
    public boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_memberships);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        emptyText = (TextView) findViewById(R.id.emptyText);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        backButton.setOnClickListener(this);

        // Each id stays "" when its extra is missing and is passed on as "".
        if (getIntent().getStringExtra("trainerId") != null) trainerId = getIntent().getStringExtra("trainerId");
        if (getIntent().getStringExtra("categoryId") != null) categoryId = getIntent().getStringExtra("categoryId");
        if (getIntent().getStringExtra("batchId") != null) batchId = getIntent().getStringExtra("batchId");
        isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadPlans();
    }

    public final void loadPlans() {
        // Set before the request, so the reply is accepted whenever it arrives.
        isLoading = true;
        AppUtils.showPleaseWait(this);
        new FitnessCenterApi(this).getFCMemberShips(categoryId, trainerId, batchId);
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
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onSuccessEvent(List<MembershipPlanDO> plans) {
        // List events of other screens reach every list subscriber, so only a pending load counts.
        if (!isLoading) {
            return;
        }
        isLoading = false;
        AppUtils.dismissProgressDialog(this);
        // An empty list shows the empty message instead of the list.
        if (plans.isEmpty()) {
            AppUtils.showViews(emptyText);
            AppUtils.hideViews(recyclerView);
        } else {
            AppUtils.hideViews(emptyText);
            AppUtils.showViews(recyclerView);
            // A new adapter is built on each load. The payment flag is read at that moment and
            // passed as "1" or "0".
            recyclerView.setAdapter(new MembershipPlanAdapter(plans, false, AppApplication.isPaymentEnabled ? "1" : "0",
                    trainerId, isFromSignUp, batchId, this));
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (FCMembershipsActivity.class.getName().equals(response.getClassName())) {
            // Once cleared, a list event that arrives after the failure is ignored until Retry
            // starts a new load.
            isLoading = false;
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Failed to load the plans", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry runs loadPlans again, which sets `isLoading` and reopens the wait
                    // dialog.
                    loadPlans();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so any click here finishes the screen.
        finish();
    }
}
