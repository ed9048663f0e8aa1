/*
 * Shows a summary screen at the end of a gym check-in, covering rules, tips, points earned, the
 * recorded workout and its exercise stats, plus a sponsored feed. onCreate binds views, reads the
 * check-in id and performance flag from the launching Intent, wires the navigation buttons, and
 * shows or hides cards from app-wide flags in AppApplication. It also asks HomeService for
 * sponsored feeds tagged "Checkout". Each onResume shows a progress dialog and enqueues a
 * checkout-details request. The activity reacts through EventBus subscribers, registered only
 * between onStart and onStop: onSuccess or onError for the details and onSuccessEvent for the
 * feed. onSuccess stores the details in checkoutDetails, which the record button's listener later
 * reads.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDetailsDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Constants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.workout.log.adapter.CheckoutExerciseAdapter;
import w.d.a.g.l.fitnesscenter.CheckoutDetailsCallback;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.network.callback.HomeService;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class CheckoutActivity extends AppCompatActivity {

    public ImageView crossButton,closeButton,tipIcon;
    public TextView recordButton,offersButton,recordWOLabel,rulesText,tipDescriptionText,clickToStartText,tipTitle;
    public RelativeLayout tipLayout,mainContainer,exerciseLabelLayout,exerciseStatsLayout;
    public TextView uploadVideoButton,performanceStatsButton,repsText,kgText,timeText,exerciseLabel,setsLabel;
    public TextView todayWorkoutText,todayTitleText,titleText;
    public RecyclerView exerciseList,blogList;
    public NestedScrollView workoutsLayout;
    public List<BlogsDO> blogs;
    public View exerciseDivider,loaderLayout,errorLayout;
    public SpinKitView loader;
    public LinearLayout rulesAndTipsLayout;
    public ImageView gymLogo;
    public CardView todayWorkoutCard,pointsCard,fitnessProfileCard,exerciseGraphCard;
    public TextView pointsEarnedText;
    /**
     * Last checkout response, assigned in onSuccess; it stays null until the first response
     * arrives, and the record button only gets its listener after this is set.
     */
    public CheckoutDetailsDO checkoutDetails;
    /**
     * checkInId starts as "" but is replaced by the Intent extra, which is null when the extra is
     * absent; campaignId is rewritten by every onSuccess and is "" whenever the response has none.
     */
    public String checkInId = "",campaignId = "";
    /**
     * Read once from the Intent; it is sent to the server as "1" or "0" and, when true, hides the
     * record controls and retitles the screen.
     */
    public boolean performanceFlow = false;
    /**
     * Pixel width of the default display, measured once in onCreate and handed to BlogsAdapter
     * when the feed list is built.
     */
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The width is read through the application context's WindowManager before the layout is
        // inflated, so it does not depend on any view having been measured.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        setContentView(R.layout.activity_checkout);

        loader = findViewById(R.id.loader);
        crossButton = findViewById(R.id.crossBtn);
        recordButton = findViewById(R.id.btnRecordWO);
        recordWOLabel = findViewById(R.id.recordWOL);
        clickToStartText = findViewById(R.id.txtClickToStartWO);
        tipDescriptionText = findViewById(R.id.tipDescription);
        rulesAndTipsLayout = findViewById(R.id.rulesNTipsLayout);
        rulesText = findViewById(R.id.rulesTxt);
        tipLayout = findViewById(R.id.tipLay);
        tipTitle = findViewById(R.id.tipTitle);
        tipIcon = findViewById(R.id.tipIcon);
        closeButton = findViewById(R.id.crossBtn);
        mainContainer = findViewById(R.id.mainContainer);
        errorLayout = findViewById(R.id.errorLayout);
        loaderLayout = findViewById(R.id.loaderLayout);
        workoutsLayout = findViewById(R.id.workoutsLayout);
        blogList = findViewById(R.id.blogList);
        performanceStatsButton = findViewById(R.id.bntPerformanceStats);
        todayWorkoutCard = findViewById(R.id.todayWOCard);
        todayWorkoutText = findViewById(R.id.todayWO);
        todayTitleText = findViewById(R.id.todayWOTitle);
        titleText = findViewById(R.id.checkoutTitle);
        exerciseStatsLayout = findViewById(R.id.exerciseStatsRL);
        repsText = findViewById(R.id.txtReps);
        kgText = findViewById(R.id.txtKg);
        timeText = findViewById(R.id.txtTime);
        exerciseList = findViewById(R.id.exerciseRV);
        exerciseLabelLayout = findViewById(R.id.exerciseLblLayout);
        exerciseLabel = findViewById(R.id.lblExercise);
        setsLabel = findViewById(R.id.lblSets);
        exerciseDivider = findViewById(R.id.exerciseDiv);
        pointsCard = findViewById(R.id.pointsCard);
        pointsEarnedText = findViewById(R.id.pointEarnedL);
        offersButton = findViewById(R.id.stepTxt);
        gymLogo = findViewById(R.id.gymLogo);
        uploadVideoButton = findViewById(R.id.btnUploadWOVideo);
        fitnessProfileCard = findViewById(R.id.fitnessProfileCV);
        exerciseGraphCard = findViewById(R.id.exerciseGraphCV);

        // getStringExtra returns null for a missing key, so a launch without "checkInID" leaves
        // checkInId null rather than ""; onResume checks for that case.
        Intent i = getIntent();
        try {
            checkInId = i.getStringExtra("checkInID");
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
        performanceFlow = i.getBooleanExtra("performanceFlow", false);
        // An auto checkout only swaps the title here; if performanceFlow is also set, onSuccess
        // later overwrites this title with the workout report label.
        if(i.getBooleanExtra("autocheckout", false)){
            titleText.setText(getResources().getString(R.string.lbl_amazing_last_workout));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        performanceStatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CheckoutActivity.this,ProfileStatisticsActivity.class));
            }
        });

        // campaignId is read at click time, so the offers screen receives the value from the most
        // recent onSuccess, or "" if no response has arrived yet.
        offersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CheckoutActivity.this, OffersActivity.class);
                String campaignO = campaignId;
                if (campaignO==null) {
                    campaignO = "";
                }
                i.putExtra("campaignId",campaignO);
                startActivity(i);
            }
        });

        // The screen is finished first and the diary list is then started with the same check-in
        // id, so going back from the diary does not return to this summary.
        uploadVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent(CheckoutActivity.this, DiaryListActivity.class);
                i.putExtra("checkInId",checkInId);
                startActivity(i);
            }
        });

        exerciseGraphCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutActivity.this, ExerciseGraphActivity.class);
                startActivity(intent);
            }
        });

        fitnessProfileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calorie goal screen is opened in its "homeCalculate" mode with saveApiCall
                // set to false.
                Intent intent = new Intent(CheckoutActivity.this, CalorieGoalActivity.class);
                intent.putExtra("screenType","homeCalculate");
                intent.putExtra("saveApiCall",false);
                startActivity(intent);
            }
        });
        AppUtils.applyBoldTypeface(CheckoutActivity.this,tipTitle,titleText,todayWorkoutText,performanceStatsButton,recordButton,uploadVideoButton,offersButton);
        AppUtils.applyRegularTypeface(CheckoutActivity.this,rulesText,tipDescriptionText,recordWOLabel,pointsEarnedText);
        AppUtils.applySemiboldTypeface(CheckoutActivity.this,timeText,repsText, kgText, exerciseLabel, setsLabel);
        // These cards start hidden; each is shown again only by the flag checks below or by the
        // checkout response in onSuccess.
        AppUtils.hideViews(todayWorkoutCard,pointsCard,gymLogo,fitnessProfileCard,exerciseGraphCard);


        // The gym logo appears only for one specific package name: the fitness center's logo is
        // used when that info exists with a non-empty logo, and the launcher icon otherwise. Every
        // other package hides it.
        if(getApplication().getPackageName().equalsIgnoreCase("com.example.coachapp")) {
            if (AppApplication.fitnessCenterInfo != null && !AppApplication.fitnessCenterInfo.getFitnessCenterLogo().equalsIgnoreCase("")) {
                AppUtils.showViews(gymLogo);
                AppUtils.loadImage(CheckoutActivity.this, gymLogo, AppApplication.fitnessCenterInfo.getFitnessCenterLogo());
            }
            else {
                AppUtils.showViews(gymLogo);
                gymLogo.setImageResource(R.mipmap.ic_launcher);
            }
        }
        else {
            AppUtils.hideViews(gymLogo);
        }

        // The fitness profile card needs both flags: diet plans must be allowed and the fitness
        // profile must be enabled. Any other combination hides it.
        if(AppApplication.isDietPlanAllowed){
            if(AppApplication.isFitnessProfileEnabled){
                AppUtils.showViews(fitnessProfileCard);
            }
            else {
                AppUtils.hideViews(fitnessProfileCard);
            }
        }
        else {
            AppUtils.hideViews(fitnessProfileCard);
        }
        // The exercise graph card appears only when the volume-graph flag is on and the IS_YOGA
        // string resource equals "0".
        if(AppApplication.showExerciseVolumeGraph && getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("0")){
            AppUtils.showViews(exerciseGraphCard);
        }
        else {
            AppUtils.hideViews(exerciseGraphCard);
        }

        // The "Checkout" tag is what onSuccessEvent compares against; feed events carrying any
        // other screen name are ignored there.
        HomeService homeService = new HomeService(CheckoutActivity.this, CheckoutActivity.class.getName());
        homeService.loadSponsoredFeeds("Checkout");
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Pauses the player in the first visible feed item so a video does not keep playing in
            // the background. A missing adapter, an empty first item or an item without a
            // videoView throws, and the exception is only logged.
            if(blogList.getAdapter().getItemCount()>0){
                LinearLayoutManager llm = (LinearLayoutManager) blogList.getLayoutManager();
                View itemView = blogList.getLayoutManager().findViewByPosition(llm.findFirstVisibleItemPosition());
                PlayerView playerView = itemView.findViewById(R.id.videoView);
                if(playerView.getPlayer()!=null){
                    // Pause the feed video while the screen is not visible
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady
                            (false);
                }
            }
        } catch (Exception e){
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, for example after coming back from
        // TrackWOActivity, so the summary is fetched again. The dialog is dismissed by onSuccess,
        // onError or onDestroy.
        AppUtils.showPleaseWait(CheckoutActivity.this);
        FitnessCenterApi api = new FitnessCenterApi(this);
        String checkInIdRecorded = checkInId;
        // Falls back to the Intent extra when onCreate left checkInId null; the extra is read with
        // the same key, so this usually yields null again.
        if(checkInId == null){
            checkInIdRecorded = getIntent().getStringExtra("checkInID");
        }
        String performancePass = "0";
        if(performanceFlow){
            performancePass = "1";
        }
        // The user id comes from Preferences and defaults to "0" when none is stored.
        String muid = Preferences.getInstance().getString(Preferences.userId, "0");
        // CheckoutDetailsCallback handles the response; this activity only reacts to the
        // CheckoutDetailsDO and ErrorResponse events it subscribes to.
        FitnessCenterApi.fcService.checkoutDetails(Constants.appApiKey, Constants.formContentType,muid,checkInIdRecorded,Constants.fcBranch,performancePass).enqueue(new CheckoutDetailsCallback(api));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here as well keeps a progress dialog from outliving the activity when neither
        // onSuccess nor onError has run.
        AppUtils.dismissProgressDialog(CheckoutActivity.this);
    }

    @Subscribe
    public void onError(ErrorResponse mErrorResponse) {
        AppUtils.dismissProgressDialog(CheckoutActivity.this);
        Logger.logDebug(mErrorResponse.getMessage());
    }

    @Subscribe
    public void onSuccess(final CheckoutDetailsDO checkoutDetailsDO){
        // Everything below sits in one try block, so an exception at any step, such as a null list
        // or a null sessionRecorded, logs the error and skips all the remaining view updates.
        try {
            AppUtils.dismissProgressDialog(CheckoutActivity.this);

            // sessionRecorded is stored app-wide and is tested below with equals, so it must not
            // be null for the workout section to render.
            AppApplication.sessionRecorded = checkoutDetailsDO.getSessionRecorded();
            checkoutDetails = checkoutDetailsDO;

            // When rules and tips are skipped, their views keep their layout defaults and
            // AppApplication.checkoutMessage is not cleared.
            if(!AppApplication.skipRulesAndTips) {
                String ruleString = "", tipString = "";
                // Joins the entries with newlines: rules ["Wipe benches", "Rack weights"] build
                // "Wipe benches", then "Wipe benches\nRack weights".
                for (String text : checkoutDetailsDO.getRules()) {
                    ruleString += ruleString != "" ? "\n" + text : text;
                }

                for (String tipText : checkoutDetailsDO.getTips()) {
                    tipString += tipString != "" ? "\n" + tipText : tipText;
                }

                AppApplication.checkoutMessage = "";
                if(!ruleString.equals("")) {
                    rulesText.setText(ruleString);
                }

                if(!tipString.equals("")) {
                    tipDescriptionText.setText(tipString);
                }

                // Rules are only ever shown here, never hidden; an empty rule list leaves
                // rulesText at whatever visibility it already had. The tip layout, by contrast, is
                // toggled both ways.
                if(!ruleString.equals("")){
                    AppUtils.showViews(rulesText);
                }

                if(!tipString.equals("")){
                    AppUtils.showViews(tipLayout);
                }
                else {
                    AppUtils.hideViews(tipLayout);
                }
            }

            // A null or empty campaign id becomes "", so the offers button always passes a
            // non-null string.
            campaignId = (checkoutDetailsDO.getCampaignId() != null && !checkoutDetailsDO.getCampaignId().equalsIgnoreCase("")) ? checkoutDetailsDO.getCampaignId() : "";
            // The points card appears when either the point message or the button text is
            // non-empty. Inside it, the "You have earned N coins" line is shown only when a point
            // message exists; a point message of "20" reads "You have earned 20 coins".
            if((checkoutDetailsDO.getPointMsg() != null && !checkoutDetailsDO.getPointMsg().equalsIgnoreCase("")) || (checkoutDetailsDO.getButtonTxt() != null && !checkoutDetailsDO.getButtonTxt().equalsIgnoreCase("")))
            {
                AppUtils.showViews(pointsCard);
                if(checkoutDetailsDO.getPointMsg() != null && !checkoutDetailsDO.getPointMsg().equalsIgnoreCase("")) {
                    AppUtils.showViews(pointsEarnedText);
                    pointsEarnedText.setText("You have earned "+checkoutDetailsDO.getPointMsg()+" coins");
                }
                else {
                    AppUtils.hideViews(pointsEarnedText);
                }
            }
            else {
                AppUtils.hideViews(pointsCard);
            }

            // "" or "0" means no session was recorded, so the workout card is hidden and the
            // labels prompt the user to record one. Any other value is shown as today's workout,
            // and the labels switch to offering a change.
            if(AppApplication.sessionRecorded.equals("") || AppApplication.sessionRecorded.equals("0")) {
                AppUtils.hideViews(todayWorkoutCard);
                recordWOLabel.setText(getResources().getString(R.string.lbl_missed_workout));
                recordButton.setText(getResources().getString(R.string.lbl_record_workout_now));
            }
            else {
                AppUtils.showViews(todayWorkoutCard);
                todayWorkoutText.setText(AppApplication.sessionRecorded);
                recordWOLabel.setText(getResources().getString(R.string.lbl_change_your_workout_now));
                recordButton.setText(getResources().getString(R.string.lbl_change_your_recorded_workout));

                // Real stats are shown only when a total time exists and the app's package name is
                // not tempPath. Until then the loader and the "click to start" text take the place
                // of the workout title and stats.
                if(checkoutDetailsDO.getTotalTime() != null && !checkoutDetailsDO.getTotalTime().equalsIgnoreCase("") && !AppApplication.packageName.equals(AppApplication.tempPath)){
                    AppUtils.showViews(loader,clickToStartText);
                    AppUtils.hideViews(todayTitleText,todayWorkoutText);
                    AppUtils.hideViews(exerciseStatsLayout,exerciseList,exerciseLabelLayout,exerciseDivider);
                    // Reveal the workout summary after the loader has been shown for a moment
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            AppUtils.hideViews(loader,clickToStartText);
                            AppUtils.showViews(todayTitleText,todayWorkoutText);
                            AppUtils.showViews(exerciseStatsLayout);

                            timeText.setText(checkoutDetailsDO.getTotalTime());

                            // Kg and PR texts are hidden when missing and never re-shown in this
                            // method, so a later response that has them still leaves them hidden.
                            if(checkoutDetailsDO.getTotalKg() != null && !checkoutDetailsDO.getTotalKg().equalsIgnoreCase(""))
                                kgText.setText(checkoutDetailsDO.getTotalKg());
                            else
                                AppUtils.hideViews(kgText);
                            if(checkoutDetailsDO.getTotalPR() != null && !checkoutDetailsDO.getTotalPR().equalsIgnoreCase(""))
                                repsText.setText(checkoutDetailsDO.getTotalPR());
                            else
                                AppUtils.hideViews(repsText);
                            if(checkoutDetailsDO.getCheckoutExerciseDOS()!=null && checkoutDetailsDO.getCheckoutExerciseDOS().size()>0) {
                                AppUtils.showViews(exerciseList,exerciseLabelLayout,exerciseDivider);
                                // Orientation 1 is LinearLayoutManager's vertical constant. Nested
                                // scrolling is turned off so the list scrolls with its parent
                                // instead of on its own.
                                exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, 1, false));
                                exerciseList.setHasFixedSize(true);
                                exerciseList.setNestedScrollingEnabled(false);
                                // Whether the sets column is shown is decided by the first
                                // exercise alone; a blank bestSet there hides the label for the
                                // whole list.
                                if(checkoutDetailsDO.getCheckoutExerciseDOS().get(0).getBestSet()==null || checkoutDetailsDO.getCheckoutExerciseDOS().get(0).getBestSet().equals("")) {
                                    AppUtils.hideViews(setsLabel);
                                }
                                exerciseList.setAdapter(new CheckoutExerciseAdapter(CheckoutActivity.this, checkoutDetailsDO.getCheckoutExerciseDOS()));
                            }
                            else {
                                AppUtils.hideViews(exerciseList,exerciseLabelLayout,exerciseDivider);
                            }
                        }
                    },3000);
                }
                else {
                    AppUtils.hideViews(exerciseStatsLayout);
                    AppUtils.hideViews(exerciseList,exerciseLabelLayout,exerciseDivider);
                }

                // Fixed sample summary for this package
                if(AppApplication.packageName.equals(AppApplication.tempPath)){
                    AppUtils.showViews(loader,clickToStartText);
                    AppUtils.hideViews(todayTitleText,todayWorkoutText);
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            AppUtils.hideViews(loader,clickToStartText);
                            AppUtils.showViews(todayTitleText,todayWorkoutText);
                            AppUtils.showViews(exerciseStatsLayout);
                            AppUtils.showViews(exerciseList,exerciseLabelLayout,exerciseDivider);

                            timeText.setText("47 mins");
                            kgText.setText("105 Kg");
                            repsText.setText("3 PRs");

                            List<CheckoutExerciseDO> cdList = new ArrayList<>();
                            CheckoutExerciseDO cd1 = new CheckoutExerciseDO();
                            cd1.setExerciseName("4 x Flat Dumbbell Press");
                            cd1.setBestSet("12Reps x 50Kg");

                            CheckoutExerciseDO cd2 = new CheckoutExerciseDO();
                            cd2.setExerciseName("4 x Incline Dumbbell Press");
                            cd2.setBestSet("7Reps x 35Kg");

                            CheckoutExerciseDO cd3 = new CheckoutExerciseDO();
                            cd3.setExerciseName("4 x Dumbbell pullover");
                            cd3.setBestSet("7Reps x 20Kg");

                            cdList.add(cd1);
                            cdList.add(cd2);
                            cdList.add(cd3);

                            exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, 1, false));
                            exerciseList.setHasFixedSize(true);
                            exerciseList.setNestedScrollingEnabled(false);
                            exerciseList.setAdapter(new CheckoutExerciseAdapter(CheckoutActivity.this,cdList));
                        }
                    },3000);
                }
            }

            // The listener is attached only after checkoutDetails is assigned, so taps before the
            // first successful response do nothing. It forwards the check-in id from the response,
            // not the one from the Intent.
            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CheckoutActivity.this, TrackWOActivity.class);
                    intent.putExtra("checkInID",checkoutDetails.getCheckInId());
                    startActivity(intent);
                }
            });
            // Video upload is offered only when AppApplication.canUploadVideo is set.
            if(AppApplication.canUploadVideo){
                AppUtils.showViews(uploadVideoButton);
            }
            else {
                AppUtils.hideViews(uploadVideoButton);
            }
            // For one specific package name, the time, kg and PR texts and the record controls are
            // hidden. The delayed runnable never calls showViews on those three texts, so they
            // stay hidden after it runs.
            if(AppApplication.packageName.equals("com.example.runclub")){
                AppUtils.hideViews(kgText,repsText,timeText,recordWOLabel,recordButton);
            }
            // Performance mode runs last, so it overrides both the record labels set above and any
            // auto-checkout title from onCreate.
            if(performanceFlow){
                AppUtils.hideViews(recordWOLabel,recordButton);
                titleText.setText(getResources().getString(R.string.lbl_workout_report));
            }
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means responses posted while the
        // screen is stopped are not handled here; the next onResume requests the details again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final SponsoredFeedDO sponsoredFeedDO){
        try {
            if(!sponsoredFeedDO.getScreenName().equals("Checkout"))
                return;

            // A null or empty feed leaves blogs and the list untouched, so a previously shown feed
            // stays visible.
            if(sponsoredFeedDO.getSponsoredFeed()!=null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                blogs = sponsoredFeedDO.getSponsoredFeed();
                setupBlogList();
            }
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh adapter from blogs on every call, replacing any earlier one. The list is
     * vertical, with nested scrolling disabled, and sized using the width measured in onCreate.
     */
    public final void setupBlogList() {
        LinearLayoutManager llm = new LinearLayoutManager(CheckoutActivity.this, 1, false);
        blogList.setLayoutManager(llm);
        blogList.setNestedScrollingEnabled(false);
        blogList.setAdapter(new BlogsAdapter(CheckoutActivity.this, blogs, false, screenWidth));
        AppUtils.showViews(blogList);
    }
}
