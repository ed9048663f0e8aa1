/*
 * Lists the available challenges. onCreate hides the list and the empty label, then requests the
 * list once for the stored user behind a please-wait dialog. The response arrives in
 * onChallengeListLoaded, which either fills the recycler or shows the no-data label; a failure
 * arrives in onChallengeError, which offers a RETRY snackbar that repeats the same request. The
 * other listener methods do nothing on this screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.challenges;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoardListDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeInfoDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.challenge.board.list.ChallengeListAdapter;
import app.challenges.callbacks.ChallengeBO;
import app.challenges.callbacks.ChallengeListCallback;

public class ChallengeListActivity extends AppCompatActivity implements
        View.OnClickListener, ChallengeBO.ChallengeListener {
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public RecyclerView challengeRecycler;
    public TextView noDataLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            challengeRecycler = findViewById(R.id.rvChallenge);
            noDataLabel = findViewById(R.id.lblNoDataFound);

            backButton.setOnClickListener(this::onClick);

            // Both stay hidden until the response decides which one to show.
            AppUtils.hideViews(challengeRecycler, noDataLabel);

            loadChallenges();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    /**
     * A null or empty challenge list counts as no data. The layout manager and adapter are set on
     * each successful load, so a load after a retry replaces any earlier adapter.
     */
    @Override
    public void onChallengeListLoaded(ChallengeListDO challengeList) {
        AppUtils.dismissProgressDialog(this);
        try {
            if (challengeList.getChallenges() != null && challengeList.getChallenges().size() > 0) {
                AppUtils.showViews(challengeRecycler);
                AppUtils.hideViews(noDataLabel);

                challengeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                challengeRecycler.setNestedScrollingEnabled(false);
                challengeRecycler.setHasFixedSize(true);
                challengeRecycler.setAdapter(new ChallengeListAdapter(this, challengeList.getChallenges(), 0, false));
            } else {
                AppUtils.hideViews(challengeRecycler);
                AppUtils.showViews(noDataLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onChallengeBoardLoaded(ChallengeBoardListDO boardList) {

    }

    @Override
    public void onClapAdded(BaseResponseDO baseResponse) {

    }

    @Override
    public void onChallengeDeleted(BaseResponseDO baseResponse) {

    }

    @Override
    public void onChallengeInfoLoaded(ChallengeInfoDO challengeInfo) {

    }

    /**
     * Only the list request reports here, so the action name is ignored and RETRY always reloads
     * the list.
     */
    @Override
    public void onChallengeError(String action) {
        AppUtils.dismissProgressDialog(this);

        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoadChallenges(ChallengeListActivity.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Each call builds a new presenter bound to this activity and enqueues the list request with
     * it; the user id falls back to "0" when none is stored.
     */
    public final void loadChallenges() {
        try {
            AppUtils.showPleaseWait(this);

            ChallengeBO presenter = new ChallengeBO(this);
            presenter.listener = this;
            ChallengeBO.challengeApi.challenegeList(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"))
                    .enqueue(new ChallengeListCallback(presenter));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static entry point that lets the snackbar listener rerun loadChallenges.
     */
    public static void retryLoadChallenges(ChallengeListActivity activity){
        activity.loadChallenges();
    }
}
