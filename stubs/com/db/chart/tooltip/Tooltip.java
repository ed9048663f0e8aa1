// Stand-in for com.db.chart.tooltip.Tooltip (WilliamChart 2.x): a view shown over a tapped entry, with enter and
// exit animators.
package com.db.chart.tooltip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.widget.RelativeLayout;

public class Tooltip extends RelativeLayout {

    private ObjectAnimator mEnterAnim;
    private ObjectAnimator mExitAnim;

    public Tooltip(Context context) {
        super(context);
    }

    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        mEnterAnim = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return mEnterAnim;
    }

    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        mExitAnim = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return mExitAnim;
    }

    public ObjectAnimator getEnterAnimation() {
        return mEnterAnim;
    }

    public ObjectAnimator getExitAnimation() {
        return mExitAnim;
    }
}
