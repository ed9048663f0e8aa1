package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

import w.e0.a.a.a.d;
import w.e0.a.a.a.e;
import w.e0.a.a.a.h.a;
import w.e0.a.a.a.k.i;

/**
 * Player listener on the workout details screen.
 */
public class WorkoutVideoPlayerListener extends a {
    public final WorkoutDetailsActivity activity;
    public final String videoId;

    public WorkoutVideoPlayerListener(WorkoutDetailsActivity activity, String videoId) {
        super();
        this.activity = activity;
        this.videoId = videoId;
    }

    // loads the video once the player is ready

    @Override
    public void b(e youTubePlayer) {
        // Loads the video from 0 seconds as soon as the player is ready.
        String key = videoId;
        ((i) youTubePlayer).a(key, 0.0f);

    }

    @Override
    public void a(e youTubePlayer, float second) {
    }

    @Override
    public void c(e youTubePlayer, float second) {
    }

    /**
     * The parent handles the state first. Nothing extra happens when playback ends.
     */
    @Override
    public void a(e youTubePlayer, d state) {
        super.a(youTubePlayer, state);
        if (state == d.ENDED) {
        }
    }
}
