/*
 * Shows one exercise by its id. onCreate sets up the views and requests the exercise log through
 * ExerciseApi with only the exercise id, behind a please-wait dialog. onExerciseLogLoaded reads
 * the exercise details from that log to fill the title, the name, the video and the HTML
 * description. The description's WebView uses DetailsWebViewClient, which on an SSL error shows a
 * dialog whose two buttons hand the SslErrorHandler to SslProceedListener or SslCancelListener.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.dashboard.workout.SslCancelListener;
import app.dashboard.workout.SslProceedListener;
import app.dashboard.workout.WorkoutVideoPlayerListener;
import app.network.workout.ExerciseApi;
import app.util.AppUtils;
import app.util.Logger;

/**
 * Details of one exercise (extra excerciseId): its name, its video and its description. The
 * details come with the exercise's log; woList tells that the screen was opened from a list.
 */
public class WorkoutDetailsActivity extends AppCompatActivity implements ExerciseApi.Listener {

    /**
     * Keeps links of the description inside the screen and asks before going on past an SSL error.
     */
    public static class DetailsWebViewClient extends WebViewClient {
        public final WorkoutDetailsActivity activity;

        public DetailsWebViewClient(WorkoutDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The dialog cannot be cancelled, so it closes only through Continue or Cancel, whose
            // listeners receive the SslErrorHandler.
            new AlertDialog.Builder(activity)
                    .setTitle("Alert")
                    .setMessage("The certificate of this page is not trusted. Do you want to continue?")
                    .setPositiveButton("Continue", new SslProceedListener(this, handler))
                    .setNegativeButton("Cancel", new SslCancelListener(this, handler))
                    .setCancelable(false)
                    .show();
        }
    }

    public String exerciseId = "";
    /**
     * Read from the woList extra; false when the extra is absent.
     */
    public boolean woList;
    public TextView navBarTitle, exerciseNameText;
    public ImageButton backButton;
    public RelativeLayout videoContainer;
    public YouTubePlayerView youTubePlayerView;
    public WebView detailsWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);
        navBarTitle = findViewById(R.id.navBarTitle);
        exerciseNameText = findViewById(R.id.exerciseNameL);
        backButton = findViewById(R.id.backBtn);
        videoContainer = findViewById(R.id.videoContainer);
        youTubePlayerView = findViewById(R.id.youtubePlayerView);
        detailsWebView = findViewById(R.id.detailsWebView);
        detailsWebView.setWebViewClient(new DetailsWebViewClient(this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().getStringExtra("excerciseId") != null) {
            exerciseId = getIntent().getStringExtra("excerciseId");
        }
        woList = getIntent().getBooleanExtra("woList", false);

        // The video area stays hidden unless the loaded details carry a video id.
        AppUtils.hideViews(videoContainer);
        ExerciseApi exerciseApi = new ExerciseApi(this, WorkoutDetailsActivity.class.getName());
        exerciseApi.listener = this;
        // The check-in and workout ids are empty, so only the exercise id is sent.
        exerciseApi.loadExerciseLog("", exerciseId, "");
        AppUtils.showPleaseWait(this);
    }

    @Override
    public void onExerciseLogLoaded(ExercisesLogDO exercisesLogDO) {
        // Closed before the details are read, so the dialog is gone even when reading them throws.
        AppUtils.dismissProgressDialog(this);
        try {
            // Null details throw on the next line and end in the catch, leaving the title, name
            // and description unset.
            WorkoutDO details = exercisesLogDO.getExerciseDetails();
            navBarTitle.setText(details.getCustomerWorkoutExercise());
            exerciseNameText.setText(details.getCustomerWorkoutExercise());
            String videoId = AppUtils.extractYoutubeId(details.getCustomerWorkoutExerciseVideo());
            // An empty id from extractYoutubeId keeps the video hidden, and no player listener is
            // added.
            if (!videoId.equalsIgnoreCase("")) {
                AppUtils.showViews(videoContainer);
                youTubePlayerView.addYouTubePlayerListener(new WorkoutVideoPlayerListener(this, videoId));
            }
            String description = details.getCustomerWorkoutExerciseDescription();
            // Loaded as HTML with no base URL; a null description shows an empty page.
            detailsWebView.loadDataWithBaseURL(null, description == null ? "" : description, "text/html", "utf-8", null);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSetRecorded(RecordDO recordDO) {
    }

    @Override
    public void onSetDeleted(BaseResponseDO response) {
    }

    @Override
    public void onWorkoutStarted(String recordId) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog in case the screen goes away before the log arrives, then frees the
        // player.
        AppUtils.dismissProgressDialog(this);
        youTubePlayerView.release();
    }
}
