/*
 * Runs the launch screen: it shows an intro video or a banner, applies flags read from string
 * resources, then routes to the next screen. Routing goes to setup when no API key is set, to the
 * walkthrough when it is not done, and otherwise to home or sign in after a 4-second timer. When
 * no gym latitude is stored, it first requests fitness center info, and the fcInfoRequested and
 * delayElapsed flags make the timer or the EventBus reply, whichever comes last, open the next
 * screen. EventBus delivery depends on registration in onStart and removal in onStop.
 */
package com.zaldeto.arccustomerapp.view.starter;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.SessionPrefs;

/******************************** SplashScreen Screen ******************************/

public class SplashScreen extends AppCompatActivity {


    /**
     * The view fields are filled in onCreate. The two booleans are the handshake between the
     * 4-second timer and the fitness center reply.
     */
    public LinearLayout mainContainer;
    public TextView fcNameView;
    public ImageView gymBannerImage;
    public PlayerView videoPlayerView;
    public boolean fcInfoRequested = false;
    public boolean delayElapsed = false;


    /**
     * Plays the bundled raw video in an endless loop with no playback controls. It starts as soon
     * as it is prepared, because play-when-ready is set before prepare.
     */
    public final void playIntroVideo() {

        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());

        videoPlayerView.setPlayer(player);
        player.setPlayWhenReady(true);
        videoPlayerView.setUseController(false);

        String userAgent = Util.getUserAgent(this, "ExoPlayerInfo");
        DataSource.Factory mdiaDateSourceFactory = new DefaultDataSourceFactory(this, userAgent);

        /// This is the MediaSource representing the media to be played.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(mdiaDateSourceFactory, new DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(
                        new DefaultLoadErrorHandlingPolicy())
                .createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.gym_intro_video));
        /// Prepare the player with the source, played in a loop.
        player.prepare(new LoopingMediaSource(mediaSource), true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        // Lets the layout draw behind the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Set the content view //
        setContentView(R.layout.activity_splash_screen);


        // Any exception in the setup is logged and skips every later step, including scheduling
        // navigation, so the screen stays as it is.
        try {
            // Get references from the xml layout //

            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);

            fcNameView = (TextView) findViewById(R.id.fcName);

            gymBannerImage = (ImageView) findViewById(R.id.gymBannerImg);

            videoPlayerView = (PlayerView) findViewById(R.id.videoView);

            // A case-insensitive "1" in the resource marks the app as universal for the whole
            // application.
            AppApplication.isUniversalApp = (this.getApplicationContext().getResources().getString(R.string.IS_UNIVERSAL_APP)).equalsIgnoreCase("1");

            // When the slider is disabled, the walkthrough is recorded as done, so the walkthrough
            // branch below is skipped.
            if (getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("0"))
                Preferences.getInstance().saveBoolean(Preferences.walkThruDone, true);


            // The video flag must be exactly "1" (case-sensitive). Otherwise the player is never
            // created, and releasePlayer finds no player.
            if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {
                playIntroVideo();
                AppUtils.showViews(videoPlayerView);
                AppUtils.hideViews(gymBannerImage);
            } else {
                AppUtils.hideViews(videoPlayerView);
                AppUtils.showViews(gymBannerImage);

            }

            try {
                Logger.logError("In spalsh screen" + Preferences.getInstance().getString(Preferences.userId, ""));
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }

            // An empty stored user id forces the logged-in flag to false, keeping it consistent
            // with openNextScreen, which also routes on the user id.
            try {
                if (Preferences.getInstance().getString(Preferences.userId, "").equals("")) {
                    Logger.logError("Is user id in is empty");

                    Preferences.getInstance().saveBoolean(Preferences.userLoggedIn, false);
                }
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }

            // This hides the banner after the video branch, so a "1" here hides it even when no
            // video plays.
            if (getResources().getString(R.string.SPLASH_SCREEN_IMG).equalsIgnoreCase("1")) {
                AppUtils.hideViews(gymBannerImage);

            }

            // Logo choice in order: the custom app logo if flagged, else the stored gym image URL
            // if non-null and non-empty, else the launcher icon.
            if (getResources().getString(R.string.SHOW_CUSTOM_SPLASH_LOGO).equalsIgnoreCase("1"))
                gymBannerImage.setImageResource(R.drawable.app_logo);
            else {
                if (Constants.fcImage != null && !Constants.fcImage.equalsIgnoreCase("")) {
                    AppUtils.loadImage(this, gymBannerImage, Constants.fcImage);
                } else {
                    gymBannerImage.setImageResource(R.mipmap.ic_launcher);
                }
            }
            fcNameView.setText(Constants.fcName);
            AppUtils.applyBoldTypeface(this, fcNameView);

            // Start splash screen animation //
            Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.pop);
            gymBannerImage.startAnimation(zoomAnimation);

            // Check and configure the SDK configurations //
            if (Constants.appApiKey.equals("")) {

                // To configure the app with all the details required //
                Intent appIntent = new Intent(SplashScreen.this, FCListingActivity.class);
                // Returning here skips the walkthrough and timer logic, so no second screen is
                // opened.
                startActivity(appIntent);
                SplashScreen.this.finish();
                return;
            }

            // Launch the walkthrough screen slider on first launch //
            if (!Preferences.getInstance().getBoolean(Preferences.walkThruDone, false)) {

                Logger.logError("Walkthrough not done");

                // Launch Walkthrough screen //
                Intent appIntent = new Intent(SplashScreen.this, AppWalkThroughActivity.class);
                startActivity(appIntent);
                // No timer is scheduled on this path, so the splash closes at once.
                SplashScreen.this.finish();
            } else {

                // Fetch the gym information and move to the next screen //
                Logger.logError("Walkthrough done");
                // An empty latitude means no gym details are stored yet, so they are fetched
                // before moving on.
                if (Constants.fcLat.equals("")) {

                    // Offline with no gym details: the dialog only closes the app, so no timer is
                    // scheduled to open the next screen.
                    if (!AppUtils.isNetworkConnected(SplashScreen.this)) {

                        AppUtils.showConfirmDialog(
                                SplashScreen.this,
                                "Please connect to internet and re-open the app again",
                                "Internet Unavailable",
                                "OK",
                                "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, final int i) {

                                        SplashScreen.this.finish();
                                    }
                                }
                        );
                        return;

                    } else {
                        // The flag is set before the call so that onSuccessEvent accepts the reply
                        // even if it arrives before the timer fires.
                        fcInfoRequested = true;
                        FitnessCenterApi fcApi = new FitnessCenterApi(this);
                        fcApi.getFitnessCenterInfo(true);
                    }

                    // If the reply came before 4 s, the flag is already false and navigation
                    // happens here. For example, a reply at 2 s leads to opening at 4 s. If it is
                    // still pending, a wait dialog is shown and onSuccessEvent navigates on
                    // arrival, for example at 6 s.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delayElapsed = true;
                            if (!fcInfoRequested) {
                                openNextScreen();
                            } else {
                                /// Show please wait till the FC is downloaded //
                                AppUtils.showPleaseWait(SplashScreen.this);
                            }
                        }
                    }, 4000);

                } else {
                    // Gym details are already known, so the next screen simply opens after the
                    // fixed 4-second splash.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openNextScreenAfterDelay(SplashScreen.this);
                        }
                    }, 4000);
                }
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Static helper that forwards to the given instance's openNextScreen.
     */
    public static void openNextScreenAfterDelay(final SplashScreen splashScreen) {

        splashScreen.openNextScreen();
    }

    // Destroy the progress dialog if any //
    @Override
    public void onDestroy() {
        // Dismisses any wait dialog left by the timer and pauses the video.
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
        releasePlayer();
    }

    @Subscribe

    public void onErrorEvent(final ErrorResponse error) {

        // Only dismisses the dialog and alerts. Nothing navigates, so the user stays on the splash
        // screen.
        AppUtils.dismissProgressDialog(this);
        AppUtils.showAlert(this, "Something went wrong!", "Server Error");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the screen loses the foreground.
        releasePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Events posted while stopped are not delivered here, so the timer and the reply flag both
        // matter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final FCInfoDO fcInfo) {

        // Replies are ignored unless this screen requested them, and the flag is cleared so a
        // duplicate event does nothing.
        if (fcInfoRequested) {

            fcInfoRequested = false;
            // Keeps the info in memory for the app and persists name, logo, location, login type
            // and terms links for later launches.
            AppApplication.fitnessCenterInfo = fcInfo;

            // Fitness center details Information //
            SessionPrefs.getInstance().setFcName(fcInfo.getFitnessCenterName());
            SessionPrefs.getInstance().setFcImage(fcInfo.getFitnessCenterLogo());
            SessionPrefs.getInstance().setFcLat(fcInfo.getFitnessCenterLat());
            SessionPrefs.getInstance().setFcLng(fcInfo.getFitnessCenterLng());
            SessionPrefs.getInstance().setFcLoginType(fcInfo.getLoginType());

            Preferences.getInstance().saveString(Preferences.termMessage, fcInfo.getTermsMessage());
            Preferences.getInstance().saveString(Preferences.privacyTermUrl, fcInfo.getFitnessCenterPrivacyTermsURL());
            Preferences.getInstance().saveString(Preferences.fitnessCenterTermUserUrl, fcInfo.getFitnessCenterTermsUserURL());
            Preferences.getInstance().saveString(Preferences.ydlTerms, fcInfo.getyDLTermsURL());

            // If the timer has not yet fired, navigation is left to it, and it sees the cleared
            // request flag.
            if (delayElapsed) {

                openNextScreen();
            }
        }
    }

    // Open the next screen //
    public final void openNextScreen() {

        // A non-empty stored user id counts as signed in and leads to the home page. Otherwise the
        // sign-in screen opens.
        if (!Preferences.getInstance().getString(Preferences.userId, "").equals("")) {

            /// Open App Home Page Activity ///
            Intent dashBoardIntent = new Intent(SplashScreen.this, AppHomePageActitvity.class);

            try {
                // "Link" is forwarded as received, possibly null. The other three extras become ""
                // when missing or blank; for example, a LinkId of "  " is sent as "".
                dashBoardIntent.putExtra("Link", getIntent().getStringExtra("Link"));
                String linkId = getIntent().getStringExtra("LinkId") != null && !getIntent().getStringExtra("LinkId").trim().equalsIgnoreCase("") ? getIntent().getStringExtra("LinkId") : "";
                String linkSubId = getIntent().getStringExtra("LinkSubId") != null && !getIntent().getStringExtra("LinkSubId").trim().equalsIgnoreCase("") ? getIntent().getStringExtra("LinkSubId") : "";
                String customerUserType = getIntent().getStringExtra("CustomerUserType") != null && !getIntent().getStringExtra("CustomerUserType").trim().equalsIgnoreCase("") ? getIntent().getStringExtra("CustomerUserType") : "";
                dashBoardIntent.putExtra("LinkId", linkId);
                dashBoardIntent.putExtra("LinkSubId", linkSubId);
                dashBoardIntent.putExtra("CustomerUserType", customerUserType);
                dashBoardIntent.putExtra("ScreenType", "notification");
                ActivityOptions options =
                        ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out);
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }

            startActivity(dashBoardIntent);
        } else {

            /// Open the sign in screen ///
            Intent signInIntent = new Intent(this, ArcSignIn.class);
            signInIntent.putExtra("isSignIn", true);
            startActivity(signInIntent);
        }
        finish();
        SplashScreen.this.finish();

        // Replaces the default transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void releasePlayer() {

        // The player is null when the intro video was not started, so this check prevents a null
        // dereference.
        if (videoPlayerView.getPlayer() != null)
            ((SimpleExoPlayer) videoPlayerView.getPlayer()).setPlayWhenReady(false);
    }
}
