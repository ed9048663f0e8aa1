/*
 * Callback run when the auto-play screen's YouTube player is available: it reveals the video
 * container for a non-empty id and loads the video from the start.
 */
package app.dashboard.workout;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

public class YouTubeVideoReadyListener implements YouTubePlayerCallback {
    public final AutoPlayExerciseScreenActivity activity;
    public final String videoId;

    //callback called when the youtube player is ready

    public YouTubeVideoReadyListener(AutoPlayExerciseScreenActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        // The container is shown only for a non-null, non-empty id, while loadVideo runs in every
        // case.
        if (videoId != null && !videoId.equalsIgnoreCase(""))
            AppUtils.showViews(activity.videoContainer);
        String key = videoId;
        youTubePlayer.loadVideo(key, 0.0f);

    }
}
