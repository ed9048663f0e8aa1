// Stand-in for com.db.chart.view.LineChartView (WilliamChart 2.x): draws each LineSet as a line of its colour.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;

public class LineChartView extends ChartView {

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float x(int entryIndex) {
        float slot = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / maxEntries();
        return getPaddingLeft() + slot * entryIndex + slot / 2f;
    }

    private float y(float value) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + h - h * value / maxValue();
    }

    @Override
    protected Rect entryRect(int setIndex, int entryIndex) {
        int cx = (int) x(entryIndex), cy = (int) y(data.get(setIndex).getEntry(entryIndex).getValue());
        int r = (int) (20 * getResources().getDisplayMetrics().density);
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (ChartSet set : data) {
            if (set instanceof LineSet) {
                paint.setColor(((LineSet) set).getColor());
                paint.setStrokeWidth(((LineSet) set).getThickness());
            }
            // Joins neighbouring points with straight segments only; WilliamChart can also draw
            // dots, fills and smooth lines.
            for (int i = 1; i < set.size(); i++) {
                canvas.drawLine(x(i - 1), y(set.getEntry(i - 1).getValue()), x(i), y(set.getEntry(i).getValue()), paint);
            }
        }
    }
}
