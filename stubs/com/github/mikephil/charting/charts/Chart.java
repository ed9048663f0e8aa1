// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart 2.x): a view that keeps its data, legend,
// description and selection listener, draws the data plainly, and reports a tapped value to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps a legend, description and marker but never draws them; subclasses draw only the data,
 * whereas MPAndroidChart also renders those parts.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarkerView;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        // Null is stored here and clears the chart; MPAndroidChart 2.x logs an error and keeps the
        // current data.
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getYValCount() == 0;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    /**
     * Used as pixels, and only at the next onSizeChanged; MPAndroidChart takes dp, converts them
     * and recalculates offsets.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** Values are drawn at once; the animation's end state is what is shown. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Selects the value at h (or nothing) and tells the listener, as a tap does. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && mData != null && h.getDataSetIndex() < mData.getDataSetCount()) {
            e = mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
        }
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (mMarkerView != null) {
                // The marker is only refreshed here and never drawn; MPAndroidChart draws it over
                // the highlighted value.
                mMarkerView.refreshContent(e, h);
            }
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
            }
        }
        invalidate();
    }

    /** The value under the point (x, y) in view coordinates, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift is handled, with no drag, pinch-zoom or fling as in MPAndroidChart.
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Highlight last = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
            if (h != null && last != null && h.getXIndex() == last.getXIndex()
                    && h.getDataSetIndex() == last.getDataSetIndex()) {
                h = null; // a second tap on the selected value deselects it
            }
            highlightValue(h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.getContentRect().set(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                w - getPaddingRight() - mExtraRight, h - getPaddingBottom() - mExtraBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
