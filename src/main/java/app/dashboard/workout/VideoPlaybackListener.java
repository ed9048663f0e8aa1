package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.hnw.dancity.R;

import w.e0.a.a.a.d;
import w.e0.a.a.a.e;
import w.e0.a.a.a.h.a;

import app.util.AppUtils;

public class VideoPlaybackListener extends a {

    public final AutoPlayExerciseScreenActivity activity;

    public VideoPlaybackListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e youTubePlayer, d playerState) {
        super.a(youTubePlayer, playerState);
        if(playerState == d.ENDED) {
            // The completion dialog appears once currentIndex equals the exercise count; otherwise
            // the index is advanced first and the next exercise plays.
            if(activity.currentIndex == activity.exerciseList.size()) {
                AppUtils.showConfirmDialogCancelable(activity, activity.getResources().getString(R.string.lbl_workout_completed), "Alert", "Ok", "",
                        new WorkoutEndDialogListener(this), true, false);
            } else {
                activity.playExercise(++activity.currentIndex);
            }
        }
    }

    @Override
    public void b(e youTubePlayer) {
    }

    @Override
    public void c(e youTubePlayer, float v) {
    }

    @Override
    public void a(e youTubePlayer, float v) {
    }
}
