// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart 2.x): charts with x/y axes.
// Draws each data set as bars (BarDataSet) or a line (LineDataSet) over the x indices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /**
     * These zoom flags are only stored: this stub has no pinch, drag or double-tap zoom, which
     * MPAndroidChart's bar and line charts support.
     */
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Number of x slots: the x labels, or more if an entry sits beyond them. */
    protected int getXSlotCount() {
        int count = mData.getXValCount();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return Math.max(count, 1);
    }

    protected float getYMax() {
        float max = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            max = Math.max(max, set.getYMax());
        }
        return max <= 0f ? 1f : max;
    }

    protected RectF contentRect() {
        RectF r = mViewPortHandler.getContentRect();
        if (r.width() <= 0 || r.height() <= 0) {
            r.set(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                    getWidth() - getPaddingRight() - mExtraRight, getHeight() - getPaddingBottom() - mExtraBottom);
        }
        return r;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        RectF r = contentRect();
        if (r.width() <= 0) {
            return null;
        }
        int xIndex = (int) ((x - r.left) / (r.width() / getXSlotCount()));
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryForXIndex(xIndex) != null) {
                return new Highlight(xIndex, i);
            }
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = contentRect();
        float slot = r.width() / getXSlotCount();
        float yMax = getYMax();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof BarDataSet) {
                mPaint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getYVals()) {
                    mPaint.setColor(set.getColor(e.getXIndex()));
                    float left = r.left + e.getXIndex() * slot + slot * 0.1f;
                    canvas.drawRect(left, r.bottom - r.height() * e.getVal() / yMax, left + slot * 0.8f, r.bottom, mPaint);
                }
            } else {
                float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
                mPaint.setColor(set.getColor(0));
                float px = 0, py = 0;
                boolean first = true;
                for (Entry e : set.getYVals()) {
                    float cx = r.left + e.getXIndex() * slot + slot / 2f;
                    float cy = r.bottom - r.height() * e.getVal() / yMax;
                    if (!first) {
                        canvas.drawLine(px, py, cx, cy, mPaint);
                    }
                    px = cx;
                    py = cy;
                    first = false;
                }
            }
        }
    }
}
