// Stand-in for com.db.chart.view.ChartView (WilliamChart 2.x): a view that keeps its sets, label style, tooltip and
// entry-click listener; show() draws the sets (subclasses draw lines or bars) and runs the animation's end action;
// a tap on an entry reaches the listener.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.ChartSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class ChartView extends RelativeLayout {

    protected final ArrayList<ChartSet> data = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected OnEntryClickListener entryListener;
    protected Tooltip tooltip;
    protected float axisThickness = 1f;
    protected DecimalFormat labelsFormat = new DecimalFormat();
    protected AxisRenderer.LabelPosition xLabelsPosition = AxisRenderer.LabelPosition.OUTSIDE;
    protected AxisRenderer.LabelPosition yLabelsPosition = AxisRenderer.LabelPosition.OUTSIDE;
    protected boolean shown;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addData(ChartSet set) {
        data.add(set);
    }

    public ArrayList<ChartSet> getData() {
        return data;
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void show(Animation anim) {
        show();
        if (anim != null && anim.getEndAction() != null) {
            new Handler(Looper.getMainLooper()).post(anim.getEndAction());
        }
    }

    public void reset() {
        data.clear();
        shown = false;
        invalidate();
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        entryListener = listener;
    }

    /**
     * Only stored: ChartView never shows it on a tap, whereas WilliamChart shows the tooltip over
     * the tapped entry.
     */
    public void setTooltips(Tooltip tip) {
        tooltip = tip;
    }

    /**
     * Axis thickness, label format and label positions are only stored; this stub draws no axes or
     * labels, unlike WilliamChart.
     */
    public ChartView setAxisThickness(float thickness) {
        axisThickness = thickness;
        return this;
    }

    public ChartView setLabelsFormat(DecimalFormat format) {
        labelsFormat = format;
        return this;
    }

    public ChartView setXLabels(AxisRenderer.LabelPosition position) {
        xLabelsPosition = position;
        return this;
    }

    public ChartView setYLabels(AxisRenderer.LabelPosition position) {
        yLabelsPosition = position;
        return this;
    }

    protected float maxValue() {
        float max = 0f;
        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                max = Math.max(max, set.getEntry(i).getValue());
            }
        }
        return max <= 0f ? 1f : max;
    }

    protected int maxEntries() {
        int n = 0;
        for (ChartSet set : data) {
            n = Math.max(n, set.size());
        }
        return Math.max(n, 1);
    }

    /** The area entry (setIndex, entryIndex) is drawn in. */
    protected abstract Rect entryRect(int setIndex, int entryIndex);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && shown) {
            for (int s = 0; s < data.size(); s++) {
                for (int e = 0; e < data.get(s).size(); e++) {
                    Rect r = entryRect(s, e);
                    if (r.contains((int) event.getX(), (int) event.getY())) {
                        if (entryListener != null) {
                            entryListener.onClick(s, e, r);
                        }
                        return true;
                    }
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown) {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
