// Stand-in for com.vinay.ticker.lib.TickerView (TickerView): shows its child views (the tickers) one after another,
// each for a few seconds, moving the next one in by the displacement.
package com.vinay.ticker.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class TickerView extends FrameLayout {

    private static final long SHOW_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<View> childViews = new ArrayList<>();
    private int displacement;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showTicker((current + 1) % childViews.size());
            handler.postDelayed(this, SHOW_MS);
        }
    };

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildViews(ArrayList<View> childViews) {
        destroyAllScheduledTasks();
        removeAllViews();
        this.childViews = childViews;
    }

    public void addChildView(View view) {
        childViews.add(view);
    }

    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    public void showTickers() {
        destroyAllScheduledTasks();
        removeAllViews();
        for (View v : childViews) {
            addView(v);
        }
        if (!childViews.isEmpty()) {
            showTicker(0);
            if (childViews.size() > 1) {
                handler.postDelayed(next, SHOW_MS);
            }
        }
    }

    private void showTicker(int index) {
        current = index;
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.get(i);
            v.setVisibility(i == index ? VISIBLE : GONE);
            if (i == index) {
                v.setTranslationX(displacement);
                v.animate().translationX(0).setDuration(300);
            }
        }
    }

    public void destroyAllScheduledTasks() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        destroyAllScheduledTasks();
        super.onDetachedFromWindow();
    }
}
