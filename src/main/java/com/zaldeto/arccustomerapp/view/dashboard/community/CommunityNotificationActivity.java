/*
 * Shows a paged list of community notifications for the user id stored in Preferences, loading
 * further pages as the user scrolls to the bottom. fetchNotifications sends the request for a
 * given page. The results are handled by the two EventBus subscriber methods, which receive them
 * only while the activity is started, because it registers in onStart and unregisters in onStop.
 * Success events append to the notifications list that the adapter shares. The page counter is
 * shared by the scroll listener, pull-to-refresh and the error retry.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityNotificationDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import app.community.callbacks.CommunityRequests;
import com.zaldeto.arccustomerapp.network.requests.community.NotificationCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.community.adapters.NotificationListAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public class CommunityNotificationActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Backing list handed to the adapter; success events append to it and onRefresh clears it.
     */
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page of the latest request: scrolling raises it, refresh resets it to 1, and retry
     * resends the current value.
     */
    public int page = 1;
    /**
     * Count taken from the "newCount" intent extra and passed to the adapter; set to 0 once a
     * result arrives while the list already holds items.
     */
    public int newCount = 0;
    /**
     * Total reported by the server, parsed in onSuccessEvent; the scroll listener stops requesting
     * pages once the adapter holds this many items.
     */
    public int notificationCount;
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView titleView,subTitleView;
    public LinearLayout navBarLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyTextView;
    public SpinKitView loadMoreView;
    public NotificationListAdapter adapter;
    public NestedScrollView scrollView;

    /**
     * Page 1 shows the blocking please-wait dialog and hides the footer spinner; later pages show
     * the footer spinner and close the dialog instead.
     */
    public final void fetchNotifications(int page) {
        CommunityRequests requests = new CommunityRequests(this);
        if (page == 1) {
            AppUtils.hideViews(loadMoreView);
            AppUtils.showPleaseWait(this);
        } else {
            AppUtils.showViews(loadMoreView);
            AppUtils.dismissProgressDialog(this);
        }
        // Falls back to "0" when no user id has been stored.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        CommunityRequests.api.communityNotification(Constants.appApiKey, Constants.formContentType, userId, page).enqueue(new NotificationCallback(requests));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppApplication.restrictScreenshot is set, FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if (AppApplication.restrictScreenshot) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_community_notification);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            refreshLayout = findViewById(R.id.refreshLayout);
            titleView = findViewById(R.id.navBarTitle);
            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            recyclerView = findViewById(R.id.recyclerView);
            emptyTextView = findViewById(R.id.emptyText);
            loadMoreView = findViewById(R.id.loadMore);
            subTitleView = findViewById(R.id.subTitleTxt);
            navBarLayout = findViewById(R.id.navBarLayout);

            backButton.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh stays off until the first success or error event turns it on, so a
            // pull cannot start a second page-1 load while the first is pending.
            refreshLayout.setEnabled(false);

            // For example, 1 gives "1 new notification" and 3 gives "3 new notifications"; 0 or a
            // missing extra hides the subtitle.
            newCount = getIntent().getIntExtra("newCount", 0);

            if (newCount > 0) {
                AppUtils.showViews(subTitleView);
                subTitleView.setText(""+newCount + " new notification"+ (newCount > 1 ? "s" : ""));
            } else {
                AppUtils.hideViews(subTitleView);
            }

            AppUtils.applyBoldTypeface(this,new View[]{titleView});
            fetchNotifications(page);
            notifications = new ArrayList<>();
            adapter = new NotificationListAdapter(this, notifications,newCount);
            layoutManager = new LinearLayoutManager(CommunityNotificationActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // The outer NestedScrollView does the scrolling, so reaching the bottom is detected
            // from its scroll listener and not from the RecyclerView.
            recyclerView.setNestedScrollingEnabled(false);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange (final NestedScrollView v, final int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page when scrolled down to the bottom while more notifications remain
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires once the last child's bottom is in view; with content 2000 px tall
                        // and a viewport of 800 px, this is any scrollY of 1200 or more.
                        if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) {
                            // Only downward movement triggers a load, so scrolling back up at the
                            // bottom does not fetch again.
                            if (scrollY > oldScrollY) {
                                int totalItemCount = layoutManager.getChildCount();
                                int lastVisibleItem = layoutManager.getItemCount();
                                int itemCount = layoutManager.findFirstVisibleItemPosition();
                                // With the values as named here, it stops when the adapter's item
                                // count exceeds notificationCount - 1 (25 items of 25 means stop),
                                // or when the child count plus the first visible position is below
                                // the item count.
                                if (lastVisibleItem > (notificationCount - 1) || (totalItemCount + itemCount) < lastVisibleItem) {
                                    return;
                                }
                                // The counter advances before the request, so a retry after an
                                // error refetches this same page.
                                page++;
                                fetchNotifications(page);
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreView);
        refreshLayout.setRefreshing(true);
        // Old items are dropped so that the page-1 result replaces the list instead of being
        // appended to it.
        notifications.clear();
        page = 1;
        fetchNotifications(page);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is wired to this listener; it closes the screen.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts event delivery to the @Subscribe methods below; it must be paired
        // with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationDO result) {
        try {
            AppUtils.dismissProgressDialog(this);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            AppUtils.dismissProgressDialog(this);
            AppUtils.hideViews(loadMoreView);
            // The new-count subtitle is hidden once a result arrives while the list already has
            // items, so it disappears after the first load.
            if(notifications.size() > 0) {
                AppUtils.hideViews(subTitleView);
                newCount = 0;
            }
            // An empty first page shows the empty message; an empty later page leaves the loaded
            // items as they are.
            if (result.getNotificationList().size() == 0) {
                    if (page == 1) {
                        AppUtils.hideViews(recyclerView);
                        AppUtils.showViews(emptyTextView);
                        emptyTextView.setText("No notification found.");
                    }
                } else {
                    AppUtils.hideViews(emptyTextView);
                    AppUtils.showViews(recyclerView);
                    // A count that cannot be parsed throws into the catch below, which logs it,
                    // and this page's items are not added.
                    notificationCount = Integer.parseInt(result.getNotificationCount());
                Integer.parseInt(result.getUnreadNotificationCount());
                    for (int i = 0; i < result.getNotificationList().size(); i++) {
                        notifications.add(result.getNotificationList().get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name are handled; errors posted for other
        // screens are ignored.
        if (errorResponse.getClassName().equals(CommunityNotificationActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            refreshLayout.setEnabled(true);
            // The RETRY action resends the request for whatever page is current.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchNotifications(page);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any please-wait dialog still showing so it is not left behind when the activity
        // is destroyed.
        AppUtils.dismissProgressDialog(this);
    }
}
