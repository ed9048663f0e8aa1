// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart 2.x): draws one slice per entry of the
// data set, clockwise from the top, with the centre text in the hole; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends PieRadarChartBase<PieData> {

    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawSlicesUnderHole;
    private boolean mUsePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    private RectF circleBox() {
        float size = Math.min(getWidth(), getHeight()) - 2 * Math.max(getPaddingLeft(), getPaddingTop());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        return new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || set.getYValueSum() <= 0f) {
            return null;
        }
        RectF box = circleBox();
        float dx = x - box.centerX(), dy = y - box.centerY();
        if (Math.hypot(dx, dy) > box.width() / 2f) {
            return null;
        }
        // angle clockwise from the top, 0..360
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        float start = 0f;
        for (Entry e : set.getYVals()) {
            float sweep = 360f * Math.abs(e.getVal()) / set.getYValueSum();
            if (angle >= start && angle < start + sweep) {
                return new Highlight(e.getXIndex(), 0);
            }
            start += sweep;
        }
        return null;
    }

    /**
     * No slice values or x labels are drawn, so percent mode changes nothing here, while
     * MPAndroidChart prints each slice's value, as a percentage when that is on.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float sum = set.getYValueSum();
        float start = -90f;
        mPaint.setStyle(Paint.Style.FILL);
        int i = 0;
        for (Entry e : set.getYVals()) {
            float sweep = sum <= 0f ? 0f : 360f * Math.abs(e.getVal()) / sum;
            mPaint.setColor(set.getColor(i++));
            canvas.drawArc(box, start, sweep, true, mPaint);
            start += sweep;
        }
        // Only the white hole is drawn; the transparent circle radius is stored but no translucent
        // ring appears around it, unlike MPAndroidChart.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * mHoleRadiusPercent / 100f, mPaint);
        if (mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(mCenterTextSize * getResources().getDisplayMetrics().density);
            if (mCenterTextTypeface != null) {
                mPaint.setTypeface(mCenterTextTypeface);
            }
            String[] lines = mCenterText.toString().split("\n");
            float y = box.centerY() - (lines.length - 1) * mPaint.getTextSize() / 2f;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, mPaint);
                y += mPaint.getTextSize();
            }
        }
    }
}
