/*
 * Keeps one member list, clients, which each page appends to and a new search clears. Typing two
 * or more characters, or clearing the box, resets to page 1 and reloads. Scrolling to the bottom
 * of the NestedScrollView asks for the next page while fewer rows are held than the server's
 * total. Each load first cancels any request still held in the shared
 * CommunityRequests.friendListCall. Lists and relation changes come back as EventBus events while
 * the screen is started, and errors are shown only when tagged with this class.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.community.adapters.ClientAdapter;
import app.community.callbacks.CommunityRequests;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

/**
 * The gym's members, to find friends and follow them, accept their requests or unfollow them:
 * searched by name (two or more characters) and paged by scrolling. The tapped member's row shows
 * the relation the server answers with.
 */
public class FriendListActivity extends AppCompatActivity implements View.OnClickListener, ViewActionListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, emptyText;
    public EditText searchEditText;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public SpinKitView loadMore;
    public ClientAdapter clientAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * This list is shared with the adapter, so changes made here show only after a notify call.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients = new ArrayList<>();
    /**
     * page is the last page asked for. totalClients is the server's count, where paging stops.
     * selectedPosition is the row whose relation answer is awaited.
     */
    public int page = 1, totalClients, selectedPosition;
    /** The list the caller asked for ("Following" from the community screen); kept as given. */
    public String apiMode = "", searchQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_friend_list);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        emptyText = findViewById(R.id.emptyText);
        searchEditText = findViewById(R.id.searchClientEt);
        scrollView = findViewById(R.id.scrollView);
        recyclerView = findViewById(R.id.recyclerView);
        loadMore = findViewById(R.id.loadMore);
        backButton.setOnClickListener(this);
        AppUtils.applyBoldTypeface(this, navBarTitle);
        AppUtils.applyRegularTypeface(this, emptyText, searchEditText);
        AppUtils.hideViews(emptyText, loadMore);
        apiMode = getIntent().getStringExtra("apiMode") == null ? "" : getIntent().getStringExtra("apiMode");

        // The adapter reports row actions back to onItemAction on this activity.
        clientAdapter = new ClientAdapter(this, clients, this, "1");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and that
        // is what the paging listener below watches.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(clientAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single character is ignored, so searches start at two, while an empty box
                // reloads the full list. Each qualifying change starts a new first-page load.
                if (s.length() >= 2 || s.length() == 0) {
                    searchQuery = String.valueOf(s);
                    page = 1;
                    loadMembers();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolled content. The bottom is reached when scrollY is at
                // least content height minus viewport height, e.g. 2400 - 800 = 1600.
                View content = v.getChildAt(v.getChildCount() - 1);
                // Requiring scrollY > oldScrollY limits paging to downward scrolls.
                if (content != null && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                    int lastItem = layoutManager.getItemCount();
                    // Example: 20 of 45 rows are held and rows 12 to 19 are on screen. Then 8 + 12
                    // = 20 reaches 20, so page 2 is requested.
                    if (lastItem < totalClients && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= lastItem) {
                        page = page + 1;
                        loadMembers();
                    }
                }
            }
        });
        loadMembers();
    }

    public final void loadMembers() {
        // A newer search or page replaces the request still on its way.
        if (CommunityRequests.friendListCall != null) {
            CommunityRequests.friendListCall.cancel();
            CommunityRequests.friendListCall = null;
        }
        // Page 1 starts a fresh list behind the wait dialog; later pages only show the spinner
        // under the list.
        if (page == 1) {
            clients.clear();
            clientAdapter.notifyDataSetChanged();
            AppUtils.showPleaseWait(this);
        } else {
            AppUtils.showViews(loadMore);
        }
        // Sends the current page and query, together with the same "1" the adapter was given.
        new CommunityRequests(this).fetchFriends(page, "1", searchQuery);
    }

    /**
     * The row's action label: Follow/Follow Back send a request, Accept accepts one (code 1),
     * Following unfollows.
     */
    @Override
    public void onItemAction(View view, int position, String action, int value) {
        // Recorded so the FriendRequestDO answer updates this row.
        selectedPosition = position;
        String memberId = clients.get(position).getClientUserId();
        CommunityRequests communityRequests = new CommunityRequests(this);
        AppUtils.showPleaseWait(this);
        if (action.equalsIgnoreCase("Follow") || action.equalsIgnoreCase("Follow Back")) {
            communityRequests.sendRequest(memberId);
        } else if (action.equalsIgnoreCase("Accept")) {
            communityRequests.fetchReceivedRequests(memberId, value);
        } else if (action.equalsIgnoreCase("Following")) {
            communityRequests.unfriend(memberId);
        } else {
            // An unknown label sends nothing, so the dialog opened above is closed at once.
            AppUtils.dismissProgressDialog(this);
        }
    }

    @Override
    public void onItemActionText(View view, String actionName, String actionMsg) {
    }

    @Override
    public void onClick(View v) {
        if (v == backButton)
            finish();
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
    public void onSuccessEvent(GymClientListDO clientList) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMore);
        try {
            // An empty page after the first leaves the list as it is; only an empty first page
            // shows the empty message.
            if (clientList.getAllClients().size() == 0) {
                if (page == 1) {
                    AppUtils.hideViews(recyclerView);
                    AppUtils.showViews(emptyText);
                    emptyText.setText("No result found.");
                }
            } else {
                AppUtils.hideViews(emptyText);
                AppUtils.showViews(recyclerView);
                // The total comes as text and is parsed on each non-empty page. Parsing happens
                // before the rows are added, so a non-numeric total reaches the catch without
                // adding any rows.
                totalClients = Integer.parseInt(clientList.getTotalClients());
                clients.addAll(clientList.getAllClients());
                clientAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequest) {
        AppUtils.dismissProgressDialog(this);
        try {
            // Only the tapped row is refreshed, through notifyItemChanged.
            clients.get(selectedPosition).setMutualStatus(friendRequest.getMutualStatus());
            clientAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // A matching error closes both the wait dialog and the paging spinner.
        if (error.getClassName().equals(FriendListActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.hideViews(loadMore);
            AppUtils.showSnackbar(mainContainer, error.getMessage(), 0);
        }
    }
}
