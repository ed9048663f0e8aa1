// Stand-in for com.db.chart.animation.Animation (WilliamChart 2.x): how a chart appears; the chart is shown at once
// and the end action then runs on the main thread.
package com.db.chart.animation;

public class Animation {

    private Runnable mEndAction;
    private int mDuration = 1000;

    public Animation() {
    }

    public Animation(int duration) {
        mDuration = duration;
    }

    public Animation setEndAction(Runnable action) {
        mEndAction = action;
        return this;
    }

    public Runnable getEndAction() {
        return mEndAction;
    }

    public int getDuration() {
        return mDuration;
    }
}
