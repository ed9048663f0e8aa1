/*
 * Shows the posts on one challenge's board, fetched page by page, and lets the user clap on or
 * delete a post, add a post, switch to only their own posts or open the challenge details. Each
 * request goes through the static API of ChallengeBO and is enqueued with a callback that holds
 * the presenter whose listener is this activity, so results come back in onChallengeBoardLoaded,
 * onClapAdded, onChallengeDeleted or onChallengeError. The list boards, pageNumber and filterMode
 * form the paging state: a refresh, clap, delete or filter switch clears the list, resets
 * pageNumber to 1 and reloads, while scrolling to the bottom raises pageNumber and appends the
 * next page.
 */
package com.zaldeto.arccustomerapp.view.dashboard.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoardListDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeInfoDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.challenges.callbacks.AddClapCallback;
import app.challenges.callbacks.ChallengeBO;
import app.challenges.callbacks.ChallengeBoardCallback;
import app.challenges.callbacks.DeleteChallengeCallback;
import app.challenge.board.list.ChallengeBoardAdapter;

public class ChallengeBoardActivity extends AppCompatActivity implements
        View.OnClickListener,
        ChallengeBO.ChallengeListener,
        ChallengeBoardAdapter.BoardActionListener,
        SwipeRefreshLayout.OnRefreshListener {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public FloatingActionButton addButton;
    public ImageView challengeImage, myPostIcon, infoIcon;
    public NestedScrollView scrollView;
    public TextView headingLabel, challengeNameLabel, noDataLabel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView challengeRecycler;
    public SpinKitView loader;
    public ChallengeBoardAdapter adapter;
    public LinearLayoutManager layoutManager;
    public View divider;

    public Intent intent;
    public ChallengeBO presenter;

    /**
     * challengeId is sent with every board request and filterMode is the last argument of that
     * request; mode "1" makes the screen head itself "My Post" and hide the my-post icon. Both
     * keep these defaults when the intent extras are missing or empty.
     */
    public String challengeId = "", filterMode = "0";
    public String selectedPostId = "";
    /**
     * pageNumber is the page requested next and only grows by scrolling; totalCount is the
     * server's total post count taken from the latest non-empty page, and it gates further paging.
     */
    public int pageNumber = 1, totalCount;

    /**
     * Backing list handed to each new adapter; pages are appended here, and it is cleared before
     * any reload from page 1.
     */
    public ArrayList<ChallengeBoard> boards = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_board);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            myPostIcon = findViewById(R.id.imgMyPost);
            infoIcon = findViewById(R.id.imginfo);
            swipeRefresh = findViewById(R.id.refreshLayout);
            addButton = findViewById(R.id.fabAdd);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            challengeImage = findViewById(R.id.challengeImg);
            headingLabel = findViewById(R.id.lblHeading);
            challengeNameLabel = findViewById(R.id.lblChallengeName);
            noDataLabel = findViewById(R.id.lblNoFound);
            challengeRecycler = findViewById(R.id.rvChallenge);
            loader = findViewById(R.id.spinKitView);
            divider = findViewById(R.id.div);

            backButton.setOnClickListener(this::onClick);
            infoIcon.setOnClickListener(this::onClick);
            myPostIcon.setOnClickListener(this::onClick);
            addButton.setOnClickListener(this::onClick);
            swipeRefresh.setOnRefreshListener(this);

            // An extra is used only when present and non-empty, so an empty extra keeps the
            // default rather than blanking the value.
            if (getIntent().getStringExtra("challengeId") != null &&
                    !getIntent().getStringExtra("challengeId").equalsIgnoreCase("")) {
                challengeId = getIntent().getStringExtra("challengeId");
            }

            if (getIntent().getStringExtra("itSelf") != null &&
                    !getIntent().getStringExtra("itSelf").equalsIgnoreCase("")) {
                filterMode = getIntent().getStringExtra("itSelf");
            }

            // Everything but the scroll container stays hidden until the first board response
            // decides what to show.
            AppUtils.hideViews(addButton, challengeImage, challengeNameLabel, divider, headingLabel, noDataLabel, challengeRecycler, loader,
                    myPostIcon, infoIcon);

            // Pull-to-refresh stays off until the first load either succeeds or fails, and both of
            // those paths turn it back on.
            swipeRefresh.setEnabled(false);

            // Setting the listener lets the presenter report results back to this activity.
            presenter = new ChallengeBO(this);
            presenter.listener = this;

            // loadBoard only enqueues the request, so the adapter from setupRecycler is in place
            // before the response is handled.
            loadBoard();
            setupRecycler();

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The recycler sits inside this NestedScrollView with its own nested scrolling
                    // off, so the end of the list is detected on the outer view.
                    View contentView = v.getChildAt(v.getChildCount() - 1); //the last child of scrollView

                    if (contentView != null) {
                        int contentViewMeasuredHeight = contentView.getMeasuredHeight(); //get content view height
                        int deviceScreenHeight = v.getMeasuredHeight(); //get device screen height (i.e. the height of visible area)
                        int maxScrollY = contentViewMeasuredHeight - deviceScreenHeight; //get max. scrollable distance through scrolling, as soon as user scrolls beyond this point we reach bottom

                        // Counts as the bottom only while moving downward, so scrolling back up at
                        // the end does not trigger a load.
                        if (scrollY >= maxScrollY && scrollY > oldScrollY) {
                            //we have reached bottom while scrolling down
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                            //load the next page while the server still has more posts
                            if (totalItemCount <= (totalCount - 1) && visibleItemCount + firstVisibleItem >= totalItemCount) {
                                pageNumber = pageNumber + 1;
                                loadBoard();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Details and back both finish this screen; add and my-posts keep it open.
        switch (v.getId()) {
            case R.id.imginfo:
                intent = new Intent(this, ChallengesDetailsActivity.class);
                intent.putExtra("challengeId", challengeId);
                startActivity(intent);
                // no break: the board is closed once the details screen is opened
            case R.id.backBtn:
                finish();
                break;

            // Opens the diary editor in challenge mode, tied to this challenge.
            case R.id.fabAdd:
                intent = new Intent(this, AddDiaryActivity.class);
                intent.putExtra("screenType", "challenge");
                intent.putExtra("challengeId", challengeId);
                startActivity(intent);
                break;

            // Switches to the user's own posts: the adapter is rebuilt with filterMode "1" before
            // the list is cleared, and paging restarts from page 1.
            case R.id.imgMyPost:
                filterMode = "1";
                setupRecycler();
                boards.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                loadBoard();
                break;

            default:
                break;
        }
    }

    /**
     * Clears the shown posts and reloads from page 1; the refresh spinner is turned off when the
     * next board response arrives.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        boards.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        loadBoard();
    }

    /**
     * The post id is kept so that both addClap and its retry from the error snackbar target the
     * same post.
     */
    @Override
    public void onClapPost(String postId) {
        try {
            selectedPostId = postId;
            addClap();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * selectedPostId is kept so a retry from the error snackbar deletes the same post.
     */
    @Override
    public void onDeletePost(String postId) {
        AppUtils.showPleaseWait(this);

        try {
            selectedPostId = postId;
            deletePost();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh adapter over the shared boards list using the current filterMode, so it has
     * to run again whenever filterMode changes. Nested scrolling is off because paging is driven
     * by the outer NestedScrollView listener.
     */
    public final void setupRecycler() {
        try {
            adapter = new ChallengeBoardAdapter(this, boards, this, filterMode);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            challengeRecycler.setLayoutManager(layoutManager);
            challengeRecycler.setHasFixedSize(true);
            challengeRecycler.setNestedScrollingEnabled(false);
            challengeRecycler.setAdapter(adapter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onChallengeInfoLoaded(ChallengeInfoDO challengeInfo) {

    }

    /**
     * Runs for every page: the header views are refreshed each time, while posts are appended to
     * those that earlier pages already loaded.
     */
    @Override
    public void onChallengeBoardLoaded(ChallengeBoardListDO boardList) {
        AppUtils.hideViews(loader);

        try {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            swipeRefresh.setEnabled(true);

            AppUtils.showViews(divider, headingLabel);


            // The add, info and my-posts actions are offered only to subscribed users.
            if (AppApplication.isSubscribed) {
                AppUtils.showViews(addButton, infoIcon, myPostIcon);
            } else {
                AppUtils.hideViews(addButton, infoIcon, myPostIcon);
            }

            // Mode "1" already lists only the user's posts, so its icon is hidden and the heading
            // changes.
            if (filterMode.equalsIgnoreCase("1")) {
                AppUtils.hideViews(myPostIcon);
                headingLabel.setText("My Post");
            } else {
                AppUtils.showViews(myPostIcon);
                headingLabel.setText("Post");
            }

            if (boardList.getImage() != null && !boardList.getImage().equalsIgnoreCase("")) {
                AppUtils.showViews(challengeImage);
                AppUtils.loadImage(this, challengeImage, boardList.getImage());
            } else {
                AppUtils.hideViews(challengeImage);
            }
            if (boardList.getChallengeName() != null && !boardList.getChallengeName().equalsIgnoreCase("")) {
                AppUtils.showViews(challengeNameLabel);
                challengeNameLabel.setText(boardList.getChallengeName());
            } else {
                AppUtils.hideViews(challengeNameLabel);
            }



            // An empty page after the first means the end was reached; the posts already shown are
            // kept and totalCount is left as it was.
            if (boardList.getChallengeBoard().size() == 0) {

                if (pageNumber == 1) {
                    AppUtils.hideViews(challengeRecycler);
                    AppUtils.showViews(noDataLabel);
                }
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(challengeRecycler);

                // A non-numeric total throws here, is caught and logged below, and this page is
                // then not appended.
                totalCount = Integer.parseInt(boardList.getTotalCount());


                boards.addAll(boardList.getChallengeBoard());
                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onChallengeListLoaded(ChallengeListDO challengeList) {

    }

    /**
     * After a clap the whole board is reloaded from page 1 rather than patched locally.
     */
    @Override
    public void onClapAdded(BaseResponseDO baseResponse) {
        AppUtils.dismissProgressDialog(this);
        try {
            boards.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            loadBoard();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onChallengeDeleted(BaseResponseDO baseResponse) {
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showShortToast(this, getResources().getString(R.string.challenge_delete_successfully));
            boards.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            loadBoard();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The action string names the failed request so RETRY repeats the right one: clap and delete
     * reuse selectedPostId, and any other action reloads the current page.
     */
    @Override
    public void onChallengeError(String action) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loader);
        swipeRefresh.setEnabled(true);

        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.equalsIgnoreCase("DeleteChallenge")) {
                        retryDelete(ChallengeBoardActivity.this);

                    } else if (action.equalsIgnoreCase("AddClap")) {
                        retryAddClap(ChallengeBoardActivity.this);

                    } else {
                        retryLoadBoard(ChallengeBoardActivity.this);
                    }

                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Requests page pageNumber of challengeId under filterMode for the stored user id, which falls
     * back to "0" when none is saved.
     */
    public final void loadBoard() {
        try {
            AppUtils.showViews(loader);

            ChallengeBO.challengeApi.challengeBoard(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), challengeId, pageNumber, filterMode)
                    .enqueue(new ChallengeBoardCallback(presenter));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Posts a clap for selectedPostId; the please-wait dialog is dismissed in onClapAdded or
     * onChallengeError.
     */
    public final void addClap() {
        AppUtils.showPleaseWait(this);

        try {
            ChallengeBO.challengeApi.addClap(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), selectedPostId)
                    .enqueue(new AddClapCallback(presenter));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Deletes selectedPostId; success reloads the board in onChallengeDeleted, and failure offers
     * a retry of this same call.
     */
    public final void deletePost() {
        AppUtils.showPleaseWait(this);

        try {
            ChallengeBO.challengeApi.deleteChallengePost(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), selectedPostId)
                    .enqueue(new DeleteChallengeCallback(presenter));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * These static helpers let the snackbar's anonymous listener repeat a request on the given
     * activity.
     */
    public static void retryLoadBoard(ChallengeBoardActivity activity) {
        activity.loadBoard();
    }

    public static void retryAddClap(ChallengeBoardActivity activity) {
        activity.addClap();
    }

    public static void retryDelete(ChallengeBoardActivity activity) {
        activity.deletePost();
    }
}
