/*
 * YouTube player listener that steps through the activity's exercise list. When a video ends, it
 * plays the next exercise. When currentIndex equals the list size, it shows the workout-completed
 * dialog, whose OK button goes to WorkoutEndDialogListener. The ready, duration and current-second
 * callbacks do nothing.
 */
package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.hnw.dancity.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.util.AppUtils;

public class VideoPlaybackListener extends AbstractYouTubePlayerListener {

    public final AutoPlayExerciseScreenActivity activity;

    public VideoPlaybackListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
        super.onStateChange(youTubePlayer, playerState);
        // Only the ENDED state advances the list. Other state changes are passed to the superclass
        // only.
        if(playerState == PlayerConstants.PlayerState.ENDED) {
            if(activity.currentIndex == activity.exerciseList.size()) {
                AppUtils.showConfirmDialogCancelable(activity, activity.getResources().getString(R.string.lbl_workout_completed), "Alert", "Ok", "",
                        new WorkoutEndDialogListener(this), true, false);
            } else {
                // The index is incremented before the call, so the activity stores the new value.
                // For example, with 3 exercises and currentIndex 1, it becomes 2 and
                // playExercise(2) runs.
                activity.playExercise(++activity.currentIndex);
            }
        }
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float v) {
    }
}
