/*
 * Slides a view horizontally across a track, then posts a new copy of itself one second later on
 * the current thread's looper, so once started the slide repeats indefinitely.
 */
package app.fitnesscenter;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;

public class FCInfoSlideRunnable implements Runnable {

    public final FCInfoActivity activity;

    public FCInfoSlideRunnable(FCInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int startPointX = activity.trackView.getWidth();
        // The slider moves by the track width plus its own width, e.g. a 300 px track and a 60 px
        // slider give a 360 px move.
        int targetPointX = startPointX + activity.slidingView.getWidth();

        Animation animPointsContainer;
        animPointsContainer = new TranslateAnimation(0, targetPointX, 0, 0);
        // The 1000 ms duration equals the repost delay below, so each slide ends as the next one
        // starts.
        animPointsContainer.setDuration(1000);
        // With fill-after off, the view returns to its laid-out position when the animation ends,
        // so every repeat starts from the same place.
        animPointsContainer.setFillAfter(false);
        animPointsContainer.setInterpolator(new AccelerateDecelerateInterpolator());

        activity.slidingView.startAnimation(animPointsContainer);

        // repeat the slide every second
        new Handler().postDelayed(new FCInfoSlideRunnable(activity), 1000);
    }
}
