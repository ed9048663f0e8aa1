/*
 * Shows one campaign's standings in one of two modes, chosen by the "screenType" intent extra: a
 * paged leaderboard with a top-three podium above a scrolling list, or a winners podium. onCreate
 * looks up the views, reads the campaign id and mode, hides all content and starts the first load.
 * Results come back asynchronously through the CampaignPresenter.Listener methods, or as
 * ErrorResponse events on the default EventBus while the activity is started. Paging shares state
 * across calls: pageNumber chooses whether a response replaces or extends the clients list, and
 * totalCount limits how far scrolling may page.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import static app.util.AppUtils.applyBoldTypeface;
import static app.util.AppUtils.applyLightTypeface;
import static app.util.AppUtils.applySemiboldTypeface;
import static app.util.AppUtils.dismissProgressDialog;
import static app.util.AppUtils.hideViews;
import static app.util.AppUtils.loadImageResource;
import static app.util.AppUtils.showPleaseWait;
import static app.util.AppUtils.showSnackbarAction;
import static app.util.AppUtils.showViews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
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
import app.campaign.adapters.CommunityLeaderboardAdapter;
import app.core.main.data.campaign.presenter.CampaignLeaderboardCallback;
import app.core.main.data.campaign.presenter.CampaignPresenter;

/**
 * The activity handles its own clicks, pull-to-refresh and presenter callbacks. The presenters it
 * creates hold it as their listener, so every load result lands back in this instance.
 */
public class LeaderboardActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CampaignPresenter.Listener {
    /**
     * Reused for each profile launch from a podium tap and rebuilt on every tap.
     */
    public Intent intent;
    /**
     * topLayout holds the three podium slots. The first, second and third layouts are the tappable
     * areas that open a profile for ranks one to three.
     */
    public LinearLayout firstLayout, secondLayout, thirdLayout, topLayout;
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView titleLabel, rankLabel, noDataLabel;
    public TextView firstLabel, secondLabel, thirdLabel, firstNameView, secondNameView, thirdNameView, firstPointView, secondPointView, thirdPointView;
    public ImageView firstImage, secondImage, thirdImage;
    public RecyclerView leaderboardList;
    /**
     * Sent with every leaderboard page request and every winner request. onCreate overwrites the
     * "" default with the intent extra, which is null when the extra is absent.
     */
    public String campaignId = "";
    /**
     * "leaderboard", in any letter case, selects paging mode, and onCreate treats any other value
     * as winner mode. onError, onErrorEvent and onRefresh act only on "leaderboard" or "winner",
     * so for any other value a retry or pull does nothing.
     */
    public String screenType = "";

    public SpinKitView loadMoreSpinner;

    /**
     * The page number of the latest leaderboard request. Value 1 means a blocking dialog and a
     * response that replaces the list and podium. Higher values show the inline spinner and
     * append. The scroll listener increments it before loading, and onRefresh resets it to 1.
     */
    public int pageNumber = 1;

    public LinearLayoutManager layoutManager;

    public CommunityLeaderboardAdapter adapter;

    /**
     * Holds every leaderboard row received since the last page-1 response, in server order. It is
     * handed to the adapter, which is told of each change through notifyDataSetChanged. onClick
     * reads indices 0 to 2 for the podium.
     */
    public List<CommunityClientListDO.AllClient> clients = new ArrayList<>();

    // The number of leaderboard entries the server holds
    public int totalCount = 0;

    /**
     * Holds the last winner response so that podium taps in winner mode can look up the tapped
     * user's id and type.
     */
    public CampaignWinnerDO winnerData;

    /**
     * Setup order matters: views are looked up before bindViews styles them and before listeners
     * reference them. The mode is read before the first load and before the leaderboard-only list
     * wiring.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is applied before the content view is set, when the app-wide flag asks for
        // it. It blocks screenshots of this window.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_leaderboard);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            refreshLayout = findViewById(R.id.refreshLayout);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            titleLabel = findViewById(R.id.titleLbl);
            rankLabel = findViewById(R.id.txtRank);
            topLayout = findViewById(R.id.topLinear);
            secondLayout = findViewById(R.id.secondLinear);
            secondImage = findViewById(R.id.secondImg);
            secondLabel = findViewById(R.id.lblSecond);
            secondNameView = findViewById(R.id.secondNameTxt);
            secondPointView = findViewById(R.id.secondPointTxt);
            firstLayout = findViewById(R.id.firstLinear);
            firstImage = findViewById(R.id.firstImg);
            firstLabel = findViewById(R.id.lblFirst);
            firstNameView = findViewById(R.id.firstNameTxt);
            firstPointView = findViewById(R.id.firstPointTxt);
            thirdLayout = findViewById(R.id.thirdLinear);
            thirdImage = findViewById(R.id.thirdImg);
            thirdLabel = findViewById(R.id.lblThird);
            thirdNameView = findViewById(R.id.thirdNameTxt);
            thirdPointView = findViewById(R.id.thirdPointTxt);
            leaderboardList = findViewById(R.id.leaderboardRV);
            noDataLabel = findViewById(R.id.noDataLbl);
            loadMoreSpinner = findViewById(R.id.loadMoreData);
            backButton.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            firstLayout.setOnClickListener(this);
            secondLayout.setOnClickListener(this);
            thirdLayout.setOnClickListener(this);
            // Pull-to-refresh stays off until the first response or error re-enables it, so a pull
            // cannot start a second load while the initial one is pending.
            refreshLayout.setEnabled(false);
            bindViews();

            // If the "screenType" extra is missing, screenType is null and the equalsIgnoreCase
            // call below throws. The catch then logs it, and the adapter and scroll listener are
            // never set up.
            campaignId = getIntent().getStringExtra("campaignId");
            getIntent().getStringExtra("campaignName");
            screenType = getIntent().getStringExtra("screenType");

            // Everything stays hidden until a callback decides which parts the response supports.
            hideViews(titleLabel, rankLabel, topLayout, leaderboardList, noDataLabel, loadMoreSpinner);

            // Only the exact mode "leaderboard" pages. Every other value gets the "Winner" title
            // and a single winner request.
            if (screenType.equalsIgnoreCase("leaderboard")) {
                loadLeaderboard();
            } else {
                titleLabel.setText("Winner");
                    loadWinner();
            }

            // The adapter and paging listener exist only in leaderboard mode. Every later use of
            // adapter sits on a leaderboard-only path.
            if (screenType.equalsIgnoreCase("leaderboard")) {
                adapter = new CommunityLeaderboardAdapter(this, clients);
                leaderboardList.setAdapter(adapter);
                layoutManager = new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false);
                leaderboardList.setLayoutManager(layoutManager);
                leaderboardList.setHasFixedSize(true);
                // With the list's own nested scrolling turned off, the outer NestedScrollView does
                // the scrolling. Its listener, not the RecyclerView's, therefore drives paging.
                leaderboardList.setNestedScrollingEnabled(false);
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The scroll view's last child is its content. Content height minus
                        // viewport height is the largest reachable scrollY. For example, with
                        // content 2400 px tall and a 1600 px viewport, the bottom is reached at
                        // scrollY 800 or more.
                        View view = v.getChildAt(v.getChildCount() - 1);
                        if (view != null) {
                            // scrolled down to the bottom of the content: try to load the next page
                            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()))
                                if (scrollY > oldScrollY) {
                                    // In this listener, visibleItemCount holds the first visible
                                    // adapter position and firstVisibleItem holds the number of
                                    // laid-out children. Their sum is compared with the adapter's
                                    // item count. For example, position 10 plus 10 children is 20,
                                    // which is at least 20 items, so the next page is requested.
                                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                                    int totalItemCount = layoutManager.getItemCount();
                                    int firstVisibleItem = layoutManager.getChildCount();

                                    // Paging only happens while fewer rows are held than the
                                    // server's total. totalCount is 0 until a non-empty page
                                    // arrives, so no paging happens before that. With 20 of 45
                                    // rows held and pageNumber at 2, a bottom scroll sets
                                    // pageNumber to 3 and requests it.
                                    if (clients.size() < totalCount) {
                                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                                            pageNumber++;
                                            loadLeaderboard();
                                        }
                                    }
                                }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Any setup exception is only logged. The activity stays open with whatever was
            // configured before the throw.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Requests page pageNumber of the campaign leaderboard for the stored user. Page 1 shows the
     * blocking please-wait dialog; later pages show only the inline spinner below the list.
     */
    public final void loadLeaderboard() {
        // Each load builds a fresh presenter with this activity as listener. The answer therefore
        // comes back through onLeaderboardLoaded, onWinnerLoaded or onError.
        CampaignPresenter campaignPresenter = new CampaignPresenter(this);
        campaignPresenter.listener = this;
        if (pageNumber == 1) {
            showPleaseWait(this);
        } else {
            showViews(loadMoreSpinner);
        }
        // Falls back to user id "0" when no id has been stored in preferences.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // enqueue runs the request asynchronously. The callback wraps the fresh presenter so that
        // the result reaches this activity's listener methods.
        CampaignPresenter.apiService.campaignLeaderBoard(Constants.appApiKey, Constants.formContentType, userId, campaignId, pageNumber)
                .enqueue(new CampaignLeaderboardCallback(campaignPresenter));
    }

    // Load Winner
    public final void loadWinner() {
        AppUtils.showPleaseWait(this);
        CampaignPresenter campaignPresenter = new CampaignPresenter(this);
        campaignPresenter.listener = this;
        campaignPresenter.fetchWinner(campaignId);
    }

    /**
     * Like onPointsLoaded, onCampaignDetailsLoaded, onProductDetailsLoaded and onResponse, this
     * method exists only to satisfy CampaignPresenter.Listener and does nothing here.
     */
    @Override
    public void onEarnedPointStatusLoaded(CampaignCustomerEarnedPointStatusDO earnedPointStatusDO) {

    }

    @Override
    public void onPointsLoaded(CampaignCustomerPointsDO campaignCustomerPointsDO) {

    }

    @Override
    public void onCampaignDetailsLoaded(CampaignDetailsDO campaignListDO) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any please-wait dialog still showing for a pending load, so it does not outlive
        // the activity.
        dismissProgressDialog(this);
    }

    @Override
    public void onProductDetailsLoaded(ProductDetailsDO productDetailsDO) {

    }

    @Override
    public void onLeaderboardLoaded(CampaginLeaderboardDO campaginLeaderboardDO) {
        // Every successful response clears both loading indicators, stops the refresh animation
        // and turns pull-to-refresh on, whatever page or mode produced it.
        dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreSpinner);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try {
            {
                showViews(titleLabel);
                // The rank line appears only when the server sends a non-empty self rank. For
                // example, "7" displays as "Your Rank is 7".
                if (campaginLeaderboardDO.getSelfRank() != null && !campaginLeaderboardDO.getSelfRank().equalsIgnoreCase("")) {
                    showViews(rankLabel);
                    if (campaginLeaderboardDO.getSelfRank() != null && !campaginLeaderboardDO.getSelfRank().equalsIgnoreCase("")) {
                        rankLabel.setText("Your Rank is " + campaginLeaderboardDO.getSelfRank());
                    } else {
                        rankLabel.setText("Your Rank is --");
                    }
                } else {
                    hideViews(rankLabel);
                }
                // Only an empty first page shows "No leaders found." An empty later page takes the
                // else branch: it re-reads the total and appends nothing, leaving existing rows in
                // place.
                if (campaginLeaderboardDO.getLeaderboard().size() == 0 && pageNumber == 1) {
                    hideViews(leaderboardList, topLayout);
                    showViews(noDataLabel);
                    noDataLabel.setText("No leaders found.");
                } else {
                    hideViews(noDataLabel);
                    showViews(leaderboardList, topLayout);
                    // The total is re-parsed from each page. A non-numeric value throws
                    // NumberFormatException, which the catch logs, and that page is then never
                    // appended. For example, "45" becomes 45.
                    totalCount = Integer.parseInt(campaginLeaderboardDO.getTotalCount());
                    // The podium is rebuilt and the list emptied only on page 1, so a refresh or a
                    // retried first page does not duplicate rows.
                    if (pageNumber == 1) {
                        clients.clear();
                        int count = campaginLeaderboardDO.getLeaderboard().size();
                        // Each podium slot gets the profile picture URL, or the placeholder when
                        // it is blank. It gets the name, or "" when blank, and the points with "
                        // Coins", or "0 Coin" when blank. A slot with no entry has its label and
                        // image hidden and its texts blanked. A blank name later makes onClick
                        // ignore taps on that slot.
                        if (count >= 1) {
                            if (campaginLeaderboardDO.getLeaderboard().get(0) != null) {
                                if (campaginLeaderboardDO.getLeaderboard().get(0).getClientProfilePic() != null && !campaginLeaderboardDO.getLeaderboard().get(0).getClientProfilePic().equalsIgnoreCase("")) {
                                    AppUtils.loadImageWithCallback(this, firstImage, campaginLeaderboardDO.getLeaderboard().get(0).getClientProfilePic());
                                } else {
                                    loadImageResource(this, firstImage, R.drawable.ic_user_color);
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(0).getClientName() != null && !campaginLeaderboardDO.getLeaderboard().get(0).getClientName().equalsIgnoreCase("")) {
                                    firstNameView.setText(campaginLeaderboardDO.getLeaderboard().get(0).getClientName());
                                } else {
                                    firstNameView.setText("");
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(0).getMemberPoint() != null && !campaginLeaderboardDO.getLeaderboard().get(0).getMemberPoint().equalsIgnoreCase("")) {
                                    // For example, a member point value of "120" displays as "120
                                    // Coins".
                                    firstPointView.setText(campaginLeaderboardDO.getLeaderboard().get(0).getMemberPoint() + " Coins");
                                } else {
                                    firstPointView.setText("0 Coin");
                                }
                            } else {
                                hideViews(firstLabel, firstImage);
                                firstNameView.setText("");
                                firstPointView.setText("");
                            }
                        } else {
                            hideViews(firstLabel, firstImage);
                            firstNameView.setText("");
                            firstPointView.setText("");
                        }
                        if (count >= 2) {
                            if (campaginLeaderboardDO.getLeaderboard().get(1) != null) {
                                if (campaginLeaderboardDO.getLeaderboard().get(1).getClientProfilePic() != null && !campaginLeaderboardDO.getLeaderboard().get(1).getClientProfilePic().equalsIgnoreCase("")) {
                                    AppUtils.loadImageWithCallback(this, secondImage, campaginLeaderboardDO.getLeaderboard().get(1).getClientProfilePic());
                                } else {
                                    loadImageResource(this, secondImage, R.drawable.ic_user_color);
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(1).getClientName() != null && !campaginLeaderboardDO.getLeaderboard().get(1).getClientName().equalsIgnoreCase("")) {
                                    secondNameView.setText(campaginLeaderboardDO.getLeaderboard().get(1).getClientName());
                                } else {
                                    secondNameView.setText("");
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(1).getMemberPoint() != null && !campaginLeaderboardDO.getLeaderboard().get(1).getMemberPoint().equalsIgnoreCase("")) {
                                    secondPointView.setText(campaginLeaderboardDO.getLeaderboard().get(1).getMemberPoint() + " Coins");
                                } else {
                                    secondPointView.setText("0 Coin");
                                }
                            } else {
                                hideViews(secondLabel, secondImage);
                                secondNameView.setText("");
                                secondPointView.setText("");
                            }
                        } else {
                            hideViews(secondLabel, secondImage);
                            secondNameView.setText("");
                            secondPointView.setText("");
                        }
                        if (count >= 3) {
                            if (campaginLeaderboardDO.getLeaderboard().get(2) != null) {
                                if (campaginLeaderboardDO.getLeaderboard().get(2).getClientProfilePic() != null && !campaginLeaderboardDO.getLeaderboard().get(2).getClientProfilePic().equalsIgnoreCase("")) {
                                    AppUtils.loadImageWithCallback(this, thirdImage, campaginLeaderboardDO.getLeaderboard().get(2).getClientProfilePic());
                                } else {
                                    loadImageResource(this, thirdImage, R.drawable.ic_user_color);
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(2).getClientName() != null && !campaginLeaderboardDO.getLeaderboard().get(2).getClientName().equalsIgnoreCase("")) {
                                    thirdNameView.setText(campaginLeaderboardDO.getLeaderboard().get(2).getClientName());
                                } else {
                                    thirdNameView.setText("");
                                }
                                if (campaginLeaderboardDO.getLeaderboard().get(2).getMemberPoint() != null && !campaginLeaderboardDO.getLeaderboard().get(2).getMemberPoint().equalsIgnoreCase("")) {
                                    thirdPointView.setText(campaginLeaderboardDO.getLeaderboard().get(2).getMemberPoint() + " Coins");
                                } else {
                                    thirdPointView.setText("0 Coin");
                                }
                            } else {
                                hideViews(thirdLabel, thirdImage);
                                thirdPointView.setText("");
                                thirdNameView.setText("");
                            }
                        } else {
                            hideViews(thirdLabel, thirdImage);
                            thirdPointView.setText("");
                            thirdNameView.setText("");
                        }
                    }
                    // The whole page is appended, top three included. After a page-1 clear,
                    // clients indices 0 to 2 therefore line up with the podium slots, which
                    // onClick depends on.
                    clients.addAll(campaginLeaderboardDO.getLeaderboard());
                    // A full-data notification redraws every row, covering both the page-1
                    // replacement and later appends.
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onWinnerLoaded(CampaignWinnerDO campaignWinnerDO) {
        dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreSpinner);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try {
            // Kept so podium taps can resolve the tapped winner's user id and type.
            winnerData = campaignWinnerDO;
            // Winner mode shows only the title and podium. The list and the rank line stay hidden.
            hideViews(leaderboardList, rankLabel);
            showViews(titleLabel);
            // An empty winner list shows "No winner found" instead of the podium.
            if (winnerData.getWinnerList().size() > 0) {
                hideViews(noDataLabel);
                showViews(topLayout);
                int count = winnerData.getWinnerList().size();
                // The list is non-empty here, so this first slot branch is always taken. Slots two
                // and three depend on how many winners came back, and each follows the same fill,
                // placeholder and blanking rules as the leaderboard podium.
                if (count >= 1) {
                    if (winnerData.getWinnerList().get(0) != null) {
                        if (winnerData.getWinnerList().get(0).getClientProfilePic() != null && !winnerData.getWinnerList().get(0).getClientProfilePic().equalsIgnoreCase("")) {
                            AppUtils.loadImageWithCallback(this, firstImage, winnerData.getWinnerList().get(0).getClientProfilePic());
                        } else {
                            loadImageResource(this, firstImage, R.drawable.ic_user_color);
                        }
                        if (winnerData.getWinnerList().get(0).getClientName() != null && !winnerData.getWinnerList().get(0).getClientName().equalsIgnoreCase("")) {
                            firstNameView.setText(winnerData.getWinnerList().get(0).getClientName());
                        } else {
                            firstNameView.setText("");
                        }
                        if (winnerData.getWinnerList().get(0).getMemberPoint() != null && !winnerData.getWinnerList().get(0).getMemberPoint().equalsIgnoreCase("")) {
                            firstPointView.setText(winnerData.getWinnerList().get(0).getMemberPoint() + " Coins");
                        } else {
                            firstPointView.setText("0 Coin");
                        }
                    } else {
                        hideViews(firstLabel, firstImage);
                        firstNameView.setText("");
                        firstPointView.setText("");
                    }
                } else {
                    hideViews(firstLabel, firstImage);
                    firstNameView.setText("");
                    firstPointView.setText("");
                }
                if (count >= 2) {
                    if (winnerData.getWinnerList().get(1) != null) {
                        if (winnerData.getWinnerList().get(1).getClientProfilePic() != null && !winnerData.getWinnerList().get(1).getClientProfilePic().equalsIgnoreCase("")) {
                            AppUtils.loadImageWithCallback(this, secondImage, winnerData.getWinnerList().get(1).getClientProfilePic());
                        } else {
                            loadImageResource(this, secondImage, R.drawable.ic_user_color);
                        }
                        if (winnerData.getWinnerList().get(1).getClientName() != null && !winnerData.getWinnerList().get(1).getClientName().equalsIgnoreCase("")) {
                            secondNameView.setText(winnerData.getWinnerList().get(1).getClientName());
                        } else {
                            secondNameView.setText("");
                        }
                        if (winnerData.getWinnerList().get(1).getMemberPoint() != null && !winnerData.getWinnerList().get(1).getMemberPoint().equalsIgnoreCase("")) {
                            secondPointView.setText(winnerData.getWinnerList().get(1).getMemberPoint() + " Coins");
                        } else {
                            secondPointView.setText("0 Coin");
                        }
                    } else {
                        hideViews(secondLabel, secondImage);
                        secondNameView.setText("");
                        secondPointView.setText("");
                    }
                } else {
                    hideViews(secondLabel, secondImage);
                    secondNameView.setText("");
                    secondPointView.setText("");
                }
                if (count >= 3) {
                    if (winnerData.getWinnerList().get(2) != null) {
                        if (winnerData.getWinnerList().get(2).getClientProfilePic() != null && !winnerData.getWinnerList().get(2).getClientProfilePic().equalsIgnoreCase("")) {
                            AppUtils.loadImageWithCallback(this, thirdImage, winnerData.getWinnerList().get(2).getClientProfilePic());
                        } else {
                            loadImageResource(this, thirdImage, R.drawable.ic_user_color);
                        }
                        if (winnerData.getWinnerList().get(2).getClientName() != null && !winnerData.getWinnerList().get(2).getClientName().equalsIgnoreCase("")) {
                            thirdNameView.setText(winnerData.getWinnerList().get(2).getClientName());
                        } else {
                            thirdNameView.setText("");
                        }
                        if (winnerData.getWinnerList().get(2).getMemberPoint() != null && !winnerData.getWinnerList().get(2).getMemberPoint().equalsIgnoreCase("")) {
                            thirdPointView.setText(winnerData.getWinnerList().get(2).getMemberPoint() + " Coins");
                        } else {
                            thirdPointView.setText("0 Coin");
                        }
                    } else {
                        hideViews(thirdLabel, thirdImage);
                        thirdPointView.setText("");
                        thirdNameView.setText("");
                    }
                } else {
                    hideViews(thirdLabel, thirdImage);
                    thirdPointView.setText("");
                    thirdNameView.setText("");
                }
            } else {
                hideViews(topLayout);
                showViews(noDataLabel);
                noDataLabel.setText("No winner found");
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A failed load closes the dialog and turns pull-to-refresh on. RETRY repeats the load for
        // the current mode with the current pageNumber. For example, if page 3 failed, page 3 is
        // requested again.
        showViews(titleLabel);
        dismissProgressDialog(this);
        refreshLayout.setEnabled(true);
        showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screenType.equalsIgnoreCase("leaderboard")) {
                    loadLeaderboard();
                } else if (screenType.equalsIgnoreCase("winner")) {
                    loadWinner();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Each podium layout opens the community profile of the user in
        // that rank.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.firstLinear:
                // A blank name marks an empty or missing slot, and the tap is ignored. Otherwise
                // the user id and type come from clients in leaderboard mode or from winnerData in
                // winner mode.
                if (!firstNameView.getText().toString().equals("")) {
                    intent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        // clients index 0 is rank one, because the first page's rows are appended
                        // in server order right after the list is cleared.
                        intent.putExtra("profileUserId", clients.get(0).getClientUserId());
                        intent.putExtra("profileUserType", clients.get(0).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        intent.putExtra("profileUserId", winnerData.getWinnerList().get(0).getClientUserId());
                        intent.putExtra("profileUserType", winnerData.getWinnerList().get(0).getUserType());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.secondLinear:
                if (!secondNameView.getText().toString().equals("")) {
                    intent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        intent.putExtra("profileUserId", clients.get(1).getClientUserId());
                        intent.putExtra("profileUserType", clients.get(1).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        intent.putExtra("profileUserId", winnerData.getWinnerList().get(1).getClientUserId());
                        intent.putExtra("profileUserType", winnerData.getWinnerList().get(1).getUserType());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.thirdLinear:
                if (!thirdNameView.getText().toString().equals("")) {
                    intent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        intent.putExtra("profileUserId", clients.get(2).getClientUserId());
                        intent.putExtra("profileUserType", clients.get(2).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        intent.putExtra("profileUserId", winnerData.getWinnerList().get(2).getClientUserId());
                        intent.putExtra("profileUserType", winnerData.getWinnerList().get(2).getUserType());
                    }
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Receives error events from the default bus only between onStart and onStop. The dialog is
     * closed and pull-to-refresh re-enabled for any event. The RETRY snackbar appears only when
     * the event names this activity's class, because errors from other screens arrive on the same
     * bus.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        showViews(titleLabel);
        dismissProgressDialog(this);
        refreshLayout.setEnabled(true);
        if (errorResponse.getClassName().equals(LeaderboardActivity.class.getName())) {
            showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        loadLeaderboard();
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        loadWinner();
                    }
                }
            });
        }
    }

    @Override
    public void onResponse(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop. Error events posted while the
        // activity is stopped are therefore not delivered to this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // In leaderboard mode, a pull returns to page 1 and empties the list before reloading, and
        // the page-1 response rebuilds the podium. Pulls are only possible after a first response,
        // by which point the adapter exists.
        refreshLayout.setRefreshing(true);
        if (screenType.equalsIgnoreCase("leaderboard")) {
            pageNumber = 1;
            clients.clear();
            adapter.notifyDataSetChanged();
            loadLeaderboard();
        } else if (screenType.equalsIgnoreCase("winner")) {
                loadWinner();
        }
    }

    /**
     * Reads the view fields, so it must run after the findViewById lookups in onCreate. It applies
     * bold type to the title, rank and names, semibold to the rank labels and light type to the
     * point texts.
     */
    public final void bindViews() {
        applyBoldTypeface(this, titleLabel, rankLabel, firstNameView, secondNameView, thirdNameView);
        applySemiboldTypeface(this, firstLabel, secondLabel, thirdLabel);
        applyLightTypeface(this, firstPointView, secondPointView, thirdPointView);
    }
}
