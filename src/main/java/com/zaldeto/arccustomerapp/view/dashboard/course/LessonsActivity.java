/*
 * Shows a course's lessons and plays their videos one after another. onCreate binds the views,
 * hides the content, reads the course id and workshop flag from the intent and starts the lessons
 * request; the CourseService callback later delivers onCourseLessons, which fills the header and
 * the section list and starts playback. sectionIndex and lessonIndex form a shared cursor into the
 * section list: playCurrentLesson reads it to choose the YouTube view or the ExoPlayer view,
 * runVideo sets it from a list tap, and the end-of-playback listeners of both players advance it.
 * Lifecycle callbacks pause or stop whatever ExoPlayer is bound to the player view.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.network.CourseLessonsCallback;
import app.course.network.CourseService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.dashboard.dancehome.HomeSection;
import app.course.adapter.SectionAdapter;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hnw.dancity.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class LessonsActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener, HomeSection {
    public NestedScrollView scrollView;
    public ImageView courseImage;
    public RelativeLayout videoLayout;
    public PlayerView videoView;
    public YouTubePlayerView youTubePlayerView;
    public YouTubePlayer youTubePlayer;
    public ProgressBar bufferView;
    public SimpleExoPlayer exoPlayer;
    public ImageView courseInfoImage;
    public TextView courseNameText;
    public TextView durationText;
    public TextView noDataText;
    public View divider;
    public RecyclerView lessonsList;
    public CourseLessionsDO courseLessons;
    public SectionAdapter lessonsAdapter;
    /**
     * Both default to the empty string and are replaced only by a non-null, non-empty intent
     * extra; courseId goes into the lessons request and isWorkshop is only forwarded to
     * CourseDetailsActivity.
     */
    public String courseId = "", isWorkshop = "";
    public LinearLayout mainContainer;
    public RelativeLayout backButtonLayout;
    public ImageButton backButton;
    /**
     * Checked when the lessons response arrives to decide whether playback should start
     * automatically at the cursor.
     */
    public boolean hasStarted = false;
    /**
     * Playback cursor: a position in courseLessons' section list and a lesson position inside that
     * section; both start at 0, so the first lesson of the first section is tried first.
     */
    public int sectionIndex = 0, lessonIndex = 0;
    public ImageView fullscreenIcon;
    /**
     * Records which layout the ExoPlayer fullscreen toggle currently shows; each tap applies the
     * opposite layout and then flips this flag.
     */
    public boolean isFullscreen = false;

    /**
     * Pauses the ExoPlayer after the default back handling; getPlayer stays null until
     * playExoVideo has bound a player, which is why it is checked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoView.getPlayer() != null) {
            videoView.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app-wide restrictScreenshot flag is set, FLAG_SECURE keeps this window's
        // content out of screenshots and screen recordings.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_lessons);
        // Any exception while binding views or registering listeners is only logged, which can
        // leave the screen partly set up.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButtonLayout = (RelativeLayout) findViewById(R.id.backBtnLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            courseImage = (ImageView) findViewById(R.id.courseImg);
            videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
            videoView = (PlayerView) findViewById(R.id.videoView);
            bufferView = (ProgressBar) findViewById(R.id.bufferView);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // Stores the player in the youTubePlayer field once the view has finished initialising
            // it, which happens asynchronously.
            youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    LessonsActivity.this.youTubePlayer = youTubePlayer;
                }
            });
            // As a lifecycle observer the YouTube view reacts to the activity's lifecycle events
            // itself, so onPause and onDestroy below only handle the ExoPlayer.
            getLifecycle().addObserver(youTubePlayerView);
            courseNameText = (TextView) findViewById(R.id.txtCourseName);
            courseInfoImage = (ImageView) findViewById(R.id.courseInfoImg);
            durationText = (TextView) findViewById(R.id.txtDuration);
            divider = (View) findViewById(R.id.div);
            lessonsList = (RecyclerView) findViewById(R.id.lessionRV);
            noDataText = (TextView) findViewById(R.id.txtNoData);

            backButton.setOnClickListener(this);
            courseInfoImage.setOnClickListener(this);

            AppUtils.applyBoldTypeface(this, new View[]{courseNameText});
            AppUtils.applyRegularTypeface(this, durationText, noDataText);

            // All content starts hidden; onCourseLessons and the play methods reveal only the
            // parts the response and the current lesson support.
            AppUtils.hideViews(courseInfoImage, courseImage, videoLayout, noDataText, youTubePlayerView, courseNameText, durationText, divider, lessonsList);

            // A missing or empty extra keeps the empty default rather than overwriting it.
            if (getIntent().getStringExtra("courseId") != null && !getIntent().getStringExtra("courseId").equalsIgnoreCase("")) {
                courseId = getIntent().getStringExtra("courseId");
            }
            if (getIntent().getStringExtra("isWorkshop") != null && !getIntent().getStringExtra("isWorkshop").equalsIgnoreCase("")) {
                isWorkshop = getIntent().getStringExtra("isWorkshop");
            }
            // Starts the asynchronous request; its result reaches onCourseLessons through the
            // CourseService listener set in loadLessons.
            loadLessons();

            // The fullscreen icon sits inside the PlayerView's controller layout, so it is looked
            // up on videoView, not on the activity.
            fullscreenIcon = videoView.findViewById(R.id.exo_fullscreen_icon);
            fullscreenIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving fullscreen: system bars and action bar come back, the screen is
                    // locked to portrait and the player returns to a fixed 200dp height.
                    if (isFullscreen) {

                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(LessonsActivity.this,R.drawable.ic_fullscreen_open));

                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().show();
                        }

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        // Converts 200dp to pixels with the display density and truncates: density
                        // 2.0 gives 400 px, density 2.625 gives 525 px.
                        params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                        videoView.setLayoutParams(params);

                        isFullscreen = false;
                    } else {
                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(LessonsActivity.this,R.drawable.ic_fullscreen_close));

                        // Sticky immersive mode hides the navigation and status bars and shows
                        // them only briefly after a swipe; together with landscape and
                        // MATCH_PARENT sizing the video fills the screen.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().hide();
                        }

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        videoView.setLayoutParams(params);

                        isFullscreen = true;
                    }
                }
            });
            // The YouTube view has its own fullscreen button; these callbacks toggle the window
            // fullscreen flag and orientation alongside the view's enterFullScreen and
            // exitFullScreen calls.
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerExitFullScreen() {
                    LessonsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    LessonsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    youTubePlayerView.exitFullScreen();
                }

                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    LessonsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ViewGroup.LayoutParams layoutParams = youTubePlayerView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    LessonsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    youTubePlayerView.enterFullScreen();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the wait dialog, then requests this course's lessons; the user id comes from
     * preferences with "0" as fallback, and the last argument is sent empty. The listener must be
     * set before the call is enqueued because CourseLessonsCallback receives this CourseService,
     * whose listener is this activity.
     */
    public final void loadLessons() {
        AppUtils.showPleaseWait(LessonsActivity.this);
        CourseService courseService = new CourseService(LessonsActivity.this);
        courseService.listener = LessonsActivity.this;
        CourseService.courseApi.courseLessions(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), courseId, "")
                .enqueue(new CourseLessonsCallback(courseService));
    }

    /**
     * Only onCourseLessons carries data for this screen; the remaining CourseListener callbacks
     * are empty here.
     */
    @Override
    public void onCourseList(CourseListDO courseList) {

    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetails) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO buyCourse) {

    }

    @Override
    public void onCourseLessons(CourseLessionsDO courseLessons) {
        // The dialog is dismissed before anything else so it closes even when filling the views
        // throws.
        AppUtils.dismissProgressDialog(LessonsActivity.this);
        try {
            this.courseLessons = courseLessons;

            // The divider and info icon appear for any response, while the name and duration rows
            // depend on their fields being non-empty.
            AppUtils.showViews(divider, courseInfoImage);

            if (this.courseLessons.getCourseName() != null && !this.courseLessons.getCourseName().equalsIgnoreCase("")) {
                AppUtils.showViews(courseNameText);
                courseNameText.setText(this.courseLessons.getCourseName());
            } else {
                AppUtils.hideViews(courseNameText);
            }
            // The HIDE_COURSE_WORKSHOP_TIME string resource works as a switch: only the value "0"
            // allows the duration row, and then only when duration and unit are both non-empty, so
            // "6" and "weeks" give "Duration : 6 weeks".
            if (getResources().getString(R.string.HIDE_COURSE_WORKSHOP_TIME).equalsIgnoreCase("0")) {
                if (this.courseLessons.getDuration() != null && !this.courseLessons.getDuration().equalsIgnoreCase("") && this.courseLessons.getDurationUnit() != null && !this.courseLessons.getDurationUnit().equalsIgnoreCase("")) {
                    AppUtils.showViews(durationText);
                    durationText.setText("Duration : " + this.courseLessons.getDuration() + " " + this.courseLessons.getDurationUnit());
                } else {
                    AppUtils.hideViews(durationText);
                }
            } else {
                AppUtils.hideViews(durationText);
            }

            if (this.courseLessons.getSectionList() != null && this.courseLessons.getSectionList().size() > 0) {
                AppUtils.showViews(lessonsList);
                // The third argument is this activity as HomeSection, through which the adapter
                // calls runVideo with the tapped section and lesson positions.
                lessonsAdapter = new SectionAdapter(LessonsActivity.this, this.courseLessons.getSectionList(), LessonsActivity.this);
                lessonsList.setLayoutManager(new LinearLayoutManager(LessonsActivity.this, LinearLayoutManager.VERTICAL, false));
                // Nested scrolling is turned off so the list moves with the enclosing
                // NestedScrollView instead of scrolling on its own.
                lessonsList.setNestedScrollingEnabled(false);
                lessonsList.setHasFixedSize(true);
                lessonsList.setAdapter(lessonsAdapter);
            } else {
                AppUtils.showViews(lessonsList);
            }

            // On the first response the cursor is still 0/0, so playback begins with the first
            // lesson that has playable content.
            if (!hasStarted) {
                playCurrentLesson();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onProgramList(ProgramListDO programList) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatus) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAttendanceAdded(BaseResponseDO response) {

    }

    /**
     * Handles the two views given this listener in onCreate, told apart by id: the back button
     * closes the screen, the info icon opens the course details.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.courseInfoImg:
                Intent courseDetailsIntent = new Intent(LessonsActivity.this, CourseDetailsActivity.class);
                // The course id from the response is preferred, with the id from the intent as
                // fallback when the response has none.
                courseDetailsIntent.putExtra("courseId", this.courseLessons.getCourseId() != null ? this.courseLessons.getCourseId() : this.courseId);
                courseDetailsIntent.putExtra("isWorkshop", this.isWorkshop);
                startActivity(courseDetailsIntent);
                break;
        }
    }

    /**
     * Pausing instead of stopping keeps the ExoPlayer's position and buffer, so playback can
     * resume from the same place after returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView.getPlayer() != null) {
            videoView.getPlayer().setPlayWhenReady(false);
        }
    }

    /**
     * stop(false) halts playback while keeping the current media and position rather than
     * resetting them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView.getPlayer() != null) {
            videoView.getPlayer().stop(false);
        }
    }

    /**
     * Extracts a video id from the trimmed link and, once the YouTube player is ready, loads it
     * from second 0; the view is shown only when an id was found. When the player reports ENDED,
     * lessonIndex moves forward and playCurrentLesson picks the next lesson, which chains the
     * course's videos.
     */
    public final void playYouTubeVideo(String link) {
        try {
            final String videoId = AppUtils.extractYoutubeId(link.trim());
            youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youtubePlayer) {
                    if (videoId != null && !videoId.equalsIgnoreCase("")) {
                        AppUtils.showViews(youTubePlayerView);
                    }
                    youtubePlayer.loadVideo(videoId, 0);
                }
            });
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener(){
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {

                }

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);

                    if (state == PlayerConstants.PlayerState.ENDED) {
                        lessonIndex++;
                        playCurrentLesson();
                    }
                }

                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {

                }

                @Override
                public void onVideoDuration(YouTubePlayer youTubePlayer, float second) {

                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void playExoVideo(String link) {
        try {
            AppUtils.showViews(videoView, videoLayout);
            // Buffer settings by ExoPlayer's parameter order: 64 KiB allocation segments, a
            // minimum 32768 ms and maximum 65536 ms buffer, start after 500 ms buffered or 1000 ms
            // after a rebuffer, -1 to leave the byte target unset, and size thresholds not
            // overridden by time.
            DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 65536), 32768, 65536, 500, 1000, -1, false);
            // Each call builds a new player, stores it in exoPlayer and binds it to videoView;
            // play-when-ready is set so playback starts as soon as enough data is buffered.
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(LessonsActivity.this, new DefaultTrackSelector(), loadControl);
            exoPlayer = player;

            videoView.setPlayer(exoPlayer);
            exoPlayer.setPlayWhenReady(true);

            // DefaultDataSourceFactory handles http(s) links as well as local URIs, sending a user
            // agent built from the app name and "VideoPlayer".
            DefaultDataSourceFactory defaultHttpDataSourceFactory = new DefaultDataSourceFactory(LessonsActivity.this, Util.getUserAgent(LessonsActivity.this, "VideoPlayer"));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // ExtractorMediaSource plays progressive files such as the .mp4 and .mov links routed
            // here; the null handler and listener mean no load events are reported.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(link), defaultHttpDataSourceFactory, extractorsFactory, null, null);

            // Both flags true: playback starts at the beginning of the new source with any
            // previous player state cleared.
            exoPlayer.prepare(videoSource, true, true);

            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Buffering shows the spinner, ENDED advances lessonIndex and plays the next
                    // lesson, and every other state hides the spinner again.
                    if (playbackState == Player.STATE_BUFFERING) {
                        bufferView.animate();
                        bufferView.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        lessonIndex++;
                        playCurrentLesson();
                    } else {
                        bufferView.clearAnimation();
                        bufferView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // "View Video" on a lesson: moves the playback cursor to it and plays it
    @Override
    public void runVideo(Context context, int sectionPosition, int lessonPosition) {
        // Both indices are set before the call so playCurrentLesson starts exactly at the tapped
        // lesson; if it has nothing playable, the skip logic continues from there.
        sectionIndex = sectionPosition;
        lessonIndex = lessonPosition;
        playCurrentLesson();
    }

    // Plays the lesson at the current position, skipping ahead past lessons without playable content
    public final void playCurrentLesson() {
        try {
            // Every player surface is hidden and the ExoPlayer stopped first, so the previous
            // lesson never keeps playing underneath the next one.
            AppUtils.hideViews(courseImage, videoLayout, youTubePlayerView);

            if (videoView.getPlayer() != null) {
                videoView.getPlayer().stop(false);
            }

            // A sectionIndex past the last section plays nothing. Example with sections of sizes
            // [2, 1] and cursor (0,2): lesson 2 is past section 0, so the cursor becomes (1,0) and
            // the call repeats to play section 1's only lesson.
            if (sectionIndex < courseLessons.getSectionList().size()) {
                if (lessonIndex < courseLessons.getSectionList().get(sectionIndex).getLessons().size()) {

                    if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim().equalsIgnoreCase("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                        playYouTubeVideo(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink());
                    } else if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim().matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$")) {
                        playYouTubeVideo(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink());
                    } else if (Patterns.WEB_URL.matcher(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim()).matches()) {
                        // The extension is the text from the last dot on, compared without case,
                        // so a link ending in lesson1.MP4 yields ".MP4" and goes to ExoPlayer;
                        // other web URLs play nothing here.
                        if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().substring(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mp4") ||
                                courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().substring(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mov")) {
                            playExoVideo(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink());
                        }
                    } else if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsPdf() != null && !courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsPdf().equalsIgnoreCase("")) {

                    } else {
                        // A lesson with no recognised link and no PDF is skipped by advancing
                        // lessonIndex and calling again; each consecutive skipped lesson adds one
                        // level of recursion.
                        lessonIndex++;
                        playCurrentLesson();
                    }
                } else {
                    // Past the end of a section, the cursor moves to the first lesson of the next
                    // section.
                    sectionIndex++;
                    lessonIndex = 0;
                    playCurrentLesson();
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged, which leaves the cursor where the walk stopped.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
