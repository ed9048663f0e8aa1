/*
 * Shows one diet recipe: name, veg or non-veg marker, preparation time, calorie and macronutrient
 * figures, image, an optional video, a PDF link and notes. onCreate binds the views and hides
 * every optional section. It then takes the recipe from a serialized intent extra, or requests it
 * by id through DietDaysPresenter, and both paths end in bindRecipe, which shows each section only
 * when its data is present. The activity acts as the presenter's view, so network results come
 * back through the DietDaysView callbacks. The video plays in an embedded YouTube view or in an
 * ExoPlayer instance, and each has its own fullscreen handling that changes window flags,
 * orientation and layout size.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.presenter.diet.DeleteFoodCallback;
import app.presenter.diet.DietDaysCallback;
import app.presenter.diet.DietDaysPresenter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Acts as the click listener for the back, PDF, edit and delete views, and as the view of every
 * DietDaysPresenter it creates; callbacks this screen does not need are left empty.
 */
public class RecipeDetailsActivity extends AppCompatActivity implements View.OnClickListener, DietDaysPresenter.DietDaysView {

    /**
     * Set only when the intent carries a non-empty "recipeId" extra. It is the id used to fetch
     * details, and the delete id when recipe is still null.
     */
    public String recipeId;
    /**
     * Null until it comes from the intent or from the first entry of a fetched item list;
     * bindRecipe and the PDF click both read it.
     */
    public DietList recipe;

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public ImageView recipeImage;

    public RelativeLayout videoLayout;
    public PlayerView videoView;
    public ProgressBar bufferView;
    /**
     * A new instance is built on every playVideo call; onDestroy reaches it through
     * videoView.getPlayer() rather than this field.
     */
    public SimpleExoPlayer player;
    public ImageView fullscreenIcon;
    /**
     * Tracks the ExoPlayer view's custom fullscreen state; only the fullscreen icon's listener
     * reads and flips it.
     */
    public boolean isFullscreen = false;
    public YouTubePlayerView youTubePlayerView;

    public View divider;
    public ImageView foodTypeImage;
    public TextView recipeNameLabel;

    public ImageView editImage, deleteImage;

    public TextView timeLabel;

    public LinearLayout earnedLayout;
    public TextView caloriesLabel, earnedCaloriesLabel;
    public TextView proteinValue, proteinLabel;
    public TextView carbsValue, carbsLabel;
    public TextView fatsValue, fatsLabel;
    public TextView fibersValue, fibersLabel;

    public TextView viewPdfLabel;

    public TextView descriptionLabel, descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is set before the content view so that, when the app-wide switch is on,
        // screenshots and screen capture of this window are blocked from the start.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_recipe_details);
        // Any exception during setup is logged and swallowed, so a failure part-way leaves the
        // later steps undone instead of crashing the activity.
        try {
            // Init the UI components
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            recipeImage = findViewById(R.id.woImg);
            videoLayout = findViewById(R.id.videoLayout);
            videoView = findViewById(R.id.videoView);
            bufferView = findViewById(R.id.bufferView);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // As a lifecycle observer, the YouTube player view receives the activity's lifecycle
            // events without extra calls in onStart or onStop.
            getLifecycle().addObserver(youTubePlayerView);
            divider = findViewById(R.id.div);
            foodTypeImage = findViewById(R.id.imgFoodType);
            recipeNameLabel = findViewById(R.id.lblRecipeName);
            editImage = findViewById(R.id.imgEdit);
            deleteImage = findViewById(R.id.imgDelete);
            timeLabel = findViewById(R.id.lblTime);
            earnedLayout = findViewById(R.id.earnedLinear);
            caloriesLabel = findViewById(R.id.lblCalories);
            earnedCaloriesLabel = findViewById(R.id.lblEarnedCalories);
            proteinValue = findViewById(R.id.txtProtein);
            proteinLabel = findViewById(R.id.lblProtein);
            carbsValue = findViewById(R.id.txtCarbs);
            carbsLabel = findViewById(R.id.lblCarbs);
            fatsValue = findViewById(R.id.txtFats);
            fatsLabel = findViewById(R.id.lblFats);
            fibersValue = findViewById(R.id.txtFibers);
            fibersLabel = findViewById(R.id.lblFibers);
            viewPdfLabel = findViewById(R.id.lblViewPdf);
            descriptionLabel = findViewById(R.id.lblDescription);
            descriptionText = findViewById(R.id.txtDescription);
            backButton.setOnClickListener(this);
            viewPdfLabel.setOnClickListener(this);
            editImage.setOnClickListener(this);
            deleteImage.setOnClickListener(this);
            // Every optional section starts hidden, so nothing shows empty while a fetched recipe
            // is still on its way; bindRecipe reveals sections one by one.
            AppUtils.hideViews(recipeImage, videoLayout, youTubePlayerView, divider, foodTypeImage, recipeNameLabel, descriptionLabel, descriptionText, timeLabel, viewPdfLabel, earnedLayout);
            // Runs after all the findViewById calls because setTypefaces reads the label fields.
            setTypefaces();

            // Get and check the arguments
            if (getIntent().getStringExtra("recipeId") != null && !getIntent().getStringExtra("recipeId").equalsIgnoreCase("")) {
                recipeId = getIntent().getStringExtra("recipeId");
            }
            // A serialized recipe in the intent is used directly with no network call. Otherwise
            // the details are requested by id, and the reply reaches onDietItemsLoaded through
            // DietDaysCallback, which binds the first item.
            if (getIntent().getSerializableExtra("recipeData") != null) {
                recipe = (DietList) getIntent().getSerializableExtra("recipeData");
            } else {
                AppUtils.showPleaseWait(this);
                DietDaysPresenter presenter = new DietDaysPresenter(this);
                presenter.view = this;
                DietDaysPresenter.apiService.recipeDetails(Constants.appApiKey, Constants.formContentType, recipeId).enqueue(new DietDaysCallback(presenter));
            }
            // Only the intent path has a recipe at this point; the fetch path binds later, in
            // onDietItemsLoaded.
            if (recipe != null) {
                bindRecipe();
            }

            // Categories and meal item units are loaded through two more presenter instances that
            // report back here. Their callbacks only dismiss the progress dialog, and their data
            // is not used on this screen.
            DietDaysPresenter presenter = new DietDaysPresenter(this);
            presenter.view = this;
            presenter.loadDietCategories();
            DietDaysPresenter presenter1 = new DietDaysPresenter(this);
            presenter1.view = this;
            presenter1.loadMealItemUnits();

            // Video player
            fullscreenIcon = videoView.findViewById(R.id.exo_fullscreen_icon);
            fullscreenIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips between two states. Both branches change the icon, system UI,
                    // action bar, orientation and player size together, so the state and the
                    // isFullscreen flag stay in step.
                    if (isFullscreen) {
                        // Change icon
                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(RecipeDetailsActivity.this, R.drawable.ic_fullscreen_open));
                        // Show action bar
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().show();
                        }
                        // Restore orientation
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // Restore video player dimensions
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Converts 200 dp to pixels with the screen density. For example, density
                        // 2.0 gives 400 px, and density 2.625 gives 525 px because the cast
                        // truncates.
                        params.height = (int) (getApplicationContext().getResources().getDisplayMetrics().density * 200.0F);
                        videoView.setLayoutParams(params);
                        isFullscreen = false;
                    } else {
                        // Change icon
                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(RecipeDetailsActivity.this, R.drawable.ic_fullscreen_close));
                        // Hide action bar
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().hide();
                        }
                        // Change device orientation at landscape
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        // Set video at fullscreen
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // In fullscreen the player fills its parent in both directions, while the
                        // window is immersive and landscape.
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        videoView.setLayoutParams(params);
                        isFullscreen = true;
                    }
                }
            });

            // The YouTube library reports entering and leaving its own fullscreen mode, and this
            // listener matches the window flag and orientation to it.
            YouTubePlayerFullScreenListener mFullScreenListener = new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerExitFullScreen() {
                    // leave fullscreen and go back to portrait
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youTubePlayerView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT; // matches the parent container
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // change to portrait orientation
                    youTubePlayerView.exitFullScreen();
                }

                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // enter fullscreen in landscape
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youTubePlayerView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT; // wraps the player content
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // change to landscape orientation
                    youTubePlayerView.enterFullScreen();
                }
            };

            youTubePlayerView.addFullScreenListener(mFullScreenListener);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses any wait dialog still on screen so it does not outlive the activity, and stops an
     * attached ExoPlayer without resetting it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).stop(false);
        }
    }

    /**
     * Builds a new ExoPlayer for a direct video file URL, attaches it to videoView and starts
     * playback as soon as enough data is buffered. bindRecipe calls it only for .mp4 or .mov
     * links.
     */
    public final void playVideo(String videoLink) {
        try {
            AppUtils.showViews(videoView, videoLayout);
            // Prerequisites
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            // The allocator trims on reset and uses 65536-byte segments. The remaining arguments
            // set a 32768 ms minimum buffer, a 65536 ms maximum buffer, 500 ms buffered before
            // playback starts, 1000 ms after a rebuffer, -1 to let the library size the target
            // buffer in bytes, and false for giving time thresholds priority over size.
            DefaultLoadControl loadControl = new DefaultLoadControl(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536),
                    32768,
                    65536,
                    500,
                    1000,
                    -1,
                    false);
            // Creating a player instance
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            videoView.setPlayer(player);
            // Because play-when-ready is set before prepare, playback begins automatically once
            // the source has buffered enough.
            player.setPlayWhenReady(true);
            // Produces DataSource instances through which media data is loaded
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "VideoPlayer"));
            // The media source below uses this default retry policy, no custom cache key and no
            // tag, and checks every 1048576 bytes (1 MiB) whether to keep loading.
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            // Provides instances of Extractor
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The MediaSource represents the media to be played.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoLink), dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null);
            // Prepare the player with the source
            player.prepare(videoSource, true, true);
            // Shows the buffering indicator while the player is buffering
            Player.EventListener eventListener = new Player.EventListener() {
                // Of these callbacks, only onPlayerStateChanged does work; it drives the buffering
                // spinner.
                @Override
                public void onPositionDiscontinuity(int timelineChangeReason) {
                    Player.EventListener.super.onPositionDiscontinuity(timelineChangeReason);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int timelineChangeReason) {
                    Player.EventListener.super.onTimelineChanged(timeline, timelineChangeReason);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int timelineChangeReason) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 2 is the buffering state
                    if (playbackState == 2) {
                        // Player.STATE_BUFFERING is 2. The idle, ready and ended states (1, 3 and
                        // 4) all take the else branch and hide the spinner.
                        bufferView.animate();
                        bufferView.setVisibility(View.VISIBLE);
                    } else {
                        bufferView.clearAnimation();
                        bufferView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.EventListener.super.onIsPlayingChanged(isPlaying);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean playing) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackState) {

                }

            };
                        // The listener is attached to the same player instance that this call
                        // created and prepared.
                        player.addListener(eventListener);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Called from onCreate for an intent recipe, or from onDietItemsLoaded after a fetch. Each
     * section is shown or hidden according to its own field, so a later call can overwrite an
     * earlier one.
     */
    public final void bindRecipe() {
        try {
            AppUtils.showViews(recipeNameLabel);
            recipeNameLabel.setText(recipe.getItemName());

            // The value "1" (compared case-insensitively) gives the veg icon. Any other non-null
            // value, including "" or "0", gives the non-veg icon, and null hides the icon.
            if (recipe.getIsVeg() != null) {
                AppUtils.showViews(foodTypeImage);
                if (recipe.getIsVeg().equalsIgnoreCase("1")) {
                    foodTypeImage.setImageResource(R.drawable.vegetarian_food_icon);
                } else {
                    foodTypeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                }
            } else {
                AppUtils.hideViews(foodTypeImage);
            }

            // The time shows only when it is non-empty and not exactly "0". For example, "15"
            // becomes "Preparation time: 15 Mins", but "0.0" would still be shown.
            if (recipe.getPrepTime() != null && !recipe.getPrepTime().equalsIgnoreCase("") && !recipe.getPrepTime().equalsIgnoreCase("0")) {
                AppUtils.showViews(timeLabel);
                timeLabel.setText("Preparation time: " + recipe.getPrepTime() + " Mins");
            } else {
                AppUtils.hideViews(timeLabel);
            }

            // For calories, "250" becomes "250 Kcal", while null, "", "0" and "0.0" all become "0
            // Kcal". The layout stays visible either way.
            AppUtils.showViews(earnedLayout);
            // Calories
            earnedCaloriesLabel.setText((recipe.getCalories() != null && !recipe.getCalories().equalsIgnoreCase("") && !recipe.getCalories().equalsIgnoreCase("0") && !recipe.getCalories().equalsIgnoreCase("0.0"))
                    ? (recipe.getCalories() + " Kcal")
                    : "0 Kcal");
            // Protein
            if (recipe.getProtiensInGms() != null && !recipe.getProtiensInGms().equalsIgnoreCase("")) {
                // The macronutrients treat only null or empty as missing, so "12.5" becomes "12.5
                // gm", and both "0" and a missing value become "0 gm".
                proteinValue.setText(recipe.getProtiensInGms() + " gm");
            } else {
                proteinValue.setText("0 gm");
            }
            // Carbs
            if (recipe.getCarbsInGms() != null && !recipe.getCarbsInGms().equalsIgnoreCase("")) {
                carbsValue.setText(recipe.getCarbsInGms() + " gm");
            } else {
                carbsValue.setText("0 gm");
            }
            // Fats
            if (recipe.getFatsInGms() != null && !recipe.getFatsInGms().equalsIgnoreCase("")) {
                fatsValue.setText(recipe.getFatsInGms() + " gm");
            } else {
                fatsValue.setText("0 gm");
            }
            // Fibers
            if (recipe.getFibersInGms() != null && !recipe.getFibersInGms().equalsIgnoreCase("")) {
                fibersValue.setText(recipe.getFibersInGms() + " gm");
            } else {
                fibersValue.setText("0 gm");
            }

            // Image
            if (recipe.getImage() != null && !recipe.getImage().equalsIgnoreCase("") && !recipe.getImage().trim().equalsIgnoreCase("https://www.gymcloud.example/static/")) {
                // The image shows only when the URL is non-empty and its trimmed form is not the
                // fixed base address tested above, which names no file.
                AppUtils.showViews(recipeImage);
                AppUtils.loadImage(this, recipeImage, recipe.getImage());
            } else {
                AppUtils.hideViews(recipeImage);
            }

            // Video
            if (recipe.getVideoLink() != null && !recipe.getVideoLink().equalsIgnoreCase("")) {
                // The first pattern accepts any link whose host starts with "youtu" (youtube.com,
                // youtu.be) and has a path. The second is stricter and allows watch?v=, embed/ or
                // v/ before an id. A match on either sends the link to the YouTube view.
                final String standardYoutubeRegex = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
                final String youtubeRegex = "^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$";
                if (recipe.getVideoLink().trim().matches(standardYoutubeRegex)) {
                    loadYoutubeVideo(recipe.getVideoLink());
                } else if (recipe.getVideoLink().trim().matches(youtubeRegex)) {
                    loadYoutubeVideo(recipe.getVideoLink());
                } else {
                    if (Patterns.WEB_URL.matcher(recipe.getVideoLink().trim()).matches()) {
                        if (recipe.getVideoLink().substring(recipe.getVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mp4") || recipe.getVideoLink().substring(recipe.getVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mov")) {
                            playVideo(recipe.getVideoLink());
                        }
                    }
                }
                // The image is hidden whenever a non-empty video link exists, whichever branch
                // above ran.
                AppUtils.hideViews(recipeImage);
            } else {
                AppUtils.hideViews(videoLayout, youTubePlayerView);
            }

            // PDF link
            if (recipe.getPdfLink() != null && !recipe.getPdfLink().equalsIgnoreCase("")) {
                // The label only reveals that a PDF exists; onClick opens it.
                AppUtils.showViews(viewPdfLabel);
                viewPdfLabel.setText("View recipe pdf");
            } else {
                AppUtils.hideViews(viewPdfLabel);
            }

            // Description/Notes
            if (recipe.getNotes() != null && !recipe.getNotes().equalsIgnoreCase("")) {
                // The notes fill the description body, and its heading appears with them.
                AppUtils.showViews(descriptionLabel, descriptionText);
                descriptionText.setText(recipe.getNotes());
            } else {
                AppUtils.hideViews(descriptionLabel, descriptionText);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The category data is not used here; the callback only clears the wait dialog.
     */
    @Override
    public void onDietCategoryLoaded(DietCategoryDO categoryResponseDO) {
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * Handles the reply to the recipe-details request from onCreate. Only the first list entry is
     * bound, and a null or empty list leaves the optional sections hidden.
     */
    @Override
    public void onDietItemsLoaded(DietItemListDO itemsListResponseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            if (itemsListResponseDO.getDietList() != null && itemsListResponseDO.getDietList().size() != 0) {
                recipe = itemsListResponseDO.getDietList().get(0);
                bindRecipe();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Presenter callbacks that play no part on this screen are left empty.
     */
    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO analysisResponseDO) {

    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealResponseDO) {
        // As with categories, the units data is ignored here and only the dialog is dismissed.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onListLoaded(List<String> mealId) {

    }

    @Override
    public void onError(String dayId) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onPlanUpdated(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onFoodItemAdded(BaseResponseDO baseResponseDO) {

    }

    /**
     * Reached after the delete request from onClick succeeds; it closes the screen and returns to
     * the caller.
     */
    @Override
    public void onFoodItemDeleted(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, so each view registered in onCreate needs a matching case
        // here to act on taps.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.imgDelete:
                // A successful delete arrives in onFoodItemDeleted, which closes the screen.
                AppUtils.showPleaseWait(this);
                DietDaysPresenter presenter = new DietDaysPresenter(this);
                presenter.view = this;
                // The loaded recipe's item id takes precedence; recipeId is sent only when no
                // recipe has been bound.
                DietDaysPresenter.apiService.deleteFoodItem(Constants.appApiKey, Constants.formContentType,
                        recipe != null ? recipe.getItemId() : recipeId).enqueue(new DeleteFoodCallback(presenter));
                break;

            case R.id.lblViewPdf:
                // A non-empty link opens the in-app web activity, with the URL and a PDF content
                // type passed as extras.
                if (recipe.getPdfLink() != null && !recipe.getPdfLink().equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, ArcWebViewActivity.class);
                    intent.putExtra("url", recipe.getPdfLink());
                    intent.putExtra("contentType", "application/pdf");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO recordMealItemDO) {

    }

    @Override
    public void onStart() {
        // Only the base lifecycle step runs; the YouTube view follows the lifecycle through its
        // observer registration.
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Extracts the video id with AppUtils and shows the YouTube view only when the id is
     * non-empty. It then adds a listener that loads the video once the embedded player reports it
     * is ready.
     */
    public final void loadYoutubeVideo(final String videoLink) {
        try {
            String videoId = AppUtils.extractYoutubeId(videoLink);
            if (videoId != null && !videoId.equalsIgnoreCase("")) {
                AppUtils.showViews(youTubePlayerView);
            }

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Loads and starts the video from 0 seconds; videoId is captured from the
                    // enclosing method because it is never reassigned.
                    youTubePlayer.loadVideo(videoId, 0.0F);
                }

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // The ENDED state is matched but triggers no action, so the player stays on
                    // its end screen.
                    switch (state) {
                        case ENDED:
                            break;
                    }
                }

                @Override
                public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
                }

                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void setTypefaces() {
        // The recipe name and description heading use semibold, values and body text use regular,
        // and the nutrient labels and earned-calories text use light.
        AppUtils.applySemiboldTypeface(this, recipeNameLabel, descriptionLabel);
        AppUtils.applyRegularTypeface(this, caloriesLabel, timeLabel, descriptionText, viewPdfLabel,
                proteinValue, carbsValue, fatsValue, fibersValue, caloriesLabel);
        AppUtils.applyLightTypeface(this, proteinLabel, carbsLabel, fatsLabel, fibersLabel, earnedCaloriesLabel);
    }
}
