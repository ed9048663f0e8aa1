/*
 * YouTube player listener for the workout details screen that loads its fixed video id from the
 * start once the player reports ready.
 */
package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class WorkoutVideoPlayerListener extends AbstractYouTubePlayerListener {
    public final WorkoutDetailsActivity activity;
    public final String videoId;

    public WorkoutVideoPlayerListener(WorkoutDetailsActivity activity, String videoId) {
        super();
        this.activity = activity;
        this.videoId = videoId;
    }

    // loads the video once the player is ready

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        String key = videoId;
        // Loading at 0.0 seconds plays from the beginning, and loadVideo starts playback, unlike
        // cueVideo.
        youTubePlayer.loadVideo(key, 0.0f);

    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float second) {
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // Passes the state change on to the base listener.
        super.onStateChange(youTubePlayer, state);
        if (state == PlayerConstants.PlayerState.ENDED) {
        }
    }
}
