/*
 * Shows one challenge's details together with the actions that depend on subscription. onCreate
 * binds the views, hides the optional sections and reads challengeId; onResume then requests the
 * details, so they are fetched again each time the screen returns to the foreground.
 * onChallengeInfoLoaded stores the response in challengeInfo, shows each section only when its
 * field is non-empty, then arranges the enroll and view-board buttons and their dividers. The
 * click handler reads challengeInfo for the media and view-board actions, whose views stay hidden
 * until a load has set it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoardListDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeInfoDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.challenges.callbacks.ChallengeBO;
import app.challenges.callbacks.ChallengeDetailsCallback;

public class ChallengesDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        ChallengeBO.ChallengeListener {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public LinearLayout enrollLayout;
    public TextView enrollButton, challengeNameLabel,
    viewChallengeButton, termsLabel;
    public View enrollDivider, challengeDivider , termsDivider;
    public RelativeLayout videoContainer;
    public ImageView challengeImage, playIcon;
    public ReadMoreTextView descriptionText, termsText;

    public Intent intent;
    /**
     * Null until the first details response arrives; the video and view-board clicks read it, and
     * their views are hidden until then.
     */
    public ChallengeInfoDO challengeInfo;

    public String challengeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_details);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            enrollLayout = findViewById(R.id.lytEnrollBoard);
            enrollDivider = findViewById(R.id.divEnroll);
            enrollButton = findViewById(R.id.lblEnroll);
            challengeDivider = findViewById(R.id.divChallenge);
            viewChallengeButton = findViewById(R.id.lblViewChallenge);
            challengeNameLabel = findViewById(R.id.lblChallengeName);
            descriptionText = findViewById(R.id.lblChallengeDesc);
            termsDivider = findViewById(R.id.viewTermsConditions);
            termsLabel = findViewById(R.id.lblTermsCondition);
            termsText = findViewById(R.id.lblTermsConditions);
            videoContainer = findViewById(R.id.lytImgVideo);
            challengeImage = findViewById(R.id.imgChallenge);
            playIcon = findViewById(R.id.imgPlay);

            backButton.setOnClickListener(this);
            enrollButton.setOnClickListener(this);
            viewChallengeButton.setOnClickListener(this);
            videoContainer.setOnClickListener(this);

            // Optional sections start hidden so that nothing empty shows before the details
            // arrive.
            AppUtils.hideViews(enrollLayout, enrollButton, viewChallengeButton,
                    videoContainer, descriptionText, termsDivider, termsLabel, termsText);

            // An absent or empty extra leaves challengeId as the empty string.
            if (getIntent().getStringExtra("challengeId") != null &&
                    !getIntent().getStringExtra("challengeId").equalsIgnoreCase("")) {
                challengeId = getIntent().getStringExtra("challengeId");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading in onResume refreshes the details and the subscription-based buttons whenever
        // the user comes back, for example from the membership screen.
        loadDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.lytImgVideo:
                // The container is also tappable for image-only challenges, but it opens a web
                // view only when a video URL exists.
                if (challengeInfo.getVideo() != null && !challengeInfo.getVideo().equalsIgnoreCase("")) {
                    intent = new Intent(this, ArcWebViewActivity.class);
                    intent.putExtra("url", challengeInfo.getVideo());
                    startActivity(intent);
                }
                break;

            // Enrolling opens the memberships screen with the app-wide default trainer and the
            // selected service.
            case R.id.lblEnroll:
                intent = new Intent(this, FCMembershipsActivity.class);
                intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                intent.putExtra("categoryId", AppApplication.selectedServiceId);
                startActivity(intent);
                break;

            // Opens the board with the challenge id from the response rather than the one from the
            // intent.
            case R.id.lblViewChallenge:
                intent = new Intent(this, ChallengeBoardActivity.class);
                intent.putExtra("challengeId", challengeInfo.getChallengeId());
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onChallengeListLoaded(ChallengeListDO challengeList) {

    }

    @Override
    public void onChallengeBoardLoaded(ChallengeBoardListDO boardList) {

    }

    @Override
    public void onChallengeInfoLoaded(ChallengeInfoDO challengeInfo) {
        AppUtils.dismissProgressDialog(this);

        try {
            this.challengeInfo = challengeInfo;

            // A video takes priority: its URL is passed to loadImage for the preview and the play
            // icon marks it as playable. Otherwise an image is shown without the play icon, and
            // with neither the whole media area is hidden.
            if (challengeInfo.getVideo() != null && !challengeInfo.getVideo().equalsIgnoreCase("")) {
                AppUtils.showViews(videoContainer, playIcon);
                AppUtils.loadImage(this, challengeImage, challengeInfo.getVideo());

            } else if (challengeInfo.getImage() != null && !challengeInfo.getImage().equalsIgnoreCase("")) {
                AppUtils.showViews(videoContainer);
                AppUtils.hideViews(playIcon);
                AppUtils.loadImage(this, challengeImage, challengeInfo.getImage());

            } else {
                AppUtils.hideViews(videoContainer);
            }

            if (challengeInfo.getName() != null && !challengeInfo.getName().equalsIgnoreCase("")) {
                AppUtils.showViews(challengeNameLabel);
                challengeNameLabel.setText(challengeInfo.getName());
            } else {
                AppUtils.hideViews(challengeNameLabel);
            }

            if (challengeInfo.getDescription() != null && !challengeInfo.getDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(descriptionText);
                descriptionText.setText(challengeInfo.getDescription());
            } else {
                AppUtils.hideViews(descriptionText);
            }

            if (challengeInfo.getTermsConditions() != null && !challengeInfo.getTermsConditions().equalsIgnoreCase("")) {
                AppUtils.showViews(termsDivider, termsLabel, termsText);
                termsText.setText(challengeInfo.getTermsConditions());
            } else {
                AppUtils.hideViews(termsDivider, termsLabel, termsText);
            }

            // Only the value "1" shows the view-board button; null or any other value hides it.
            if (challengeInfo.getFreeUsersCanViewBoard() != null && challengeInfo.getFreeUsersCanViewBoard().equalsIgnoreCase("1")) {
                AppUtils.showViews(viewChallengeButton);
            } else {
                AppUtils.hideViews(viewChallengeButton);
            }

            // Only users who are not subscribed see the enroll button.
            if (AppApplication.isSubscribed) {
                AppUtils.hideViews(enrollButton);
            } else {
                AppUtils.showViews(enrollButton);
            }

            // The visibility set just above decides the action row. With both buttons it shows
            // both dividers, with enroll alone no dividers, and with view-board alone only the
            // challenge divider; with neither the row is hidden. Example: a subscribed user whose
            // challenge has the free-view flag "1" gets the row with the view-board button and one
            // divider.
            if (enrollButton.getVisibility() == View.VISIBLE && viewChallengeButton.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(enrollLayout, challengeDivider, enrollDivider);
            } else if (enrollButton.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(enrollLayout);
                AppUtils.hideViews(challengeDivider, enrollDivider);
            } else if (viewChallengeButton.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(enrollLayout, challengeDivider);
                AppUtils.hideViews(enrollDivider);
            } else {
                AppUtils.hideViews(enrollLayout);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClapAdded(BaseResponseDO baseResponse) {

    }

    @Override
    public void onChallengeDeleted(BaseResponseDO baseResponse) {

    }

    /**
     * Only the details request reports here, so RETRY always reloads the details whatever the
     * action.
     */
    @Override
    public void onChallengeError(String action) {
        AppUtils.dismissProgressDialog(this);

        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoadDetails(ChallengesDetailsActivity.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows a please-wait dialog, which is dismissed in onChallengeInfoLoaded or onChallengeError,
     * and enqueues the details request through a new presenter bound to this activity; the user id
     * defaults to "0".
     */
    public final void loadDetails() {
        try {
            AppUtils.showPleaseWait(this);

            ChallengeBO presenter = new ChallengeBO(this);
            presenter.listener = this;
            ChallengeBO.challengeApi.challengesDetails(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), challengeId)
                    .enqueue(new ChallengeDetailsCallback(presenter));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static entry point that lets the snackbar listener rerun loadDetails.
     */
    public static void retryLoadDetails(ChallengesDetailsActivity activity) {
        activity.loadDetails();
    }
}
