// Stand-in for com.db.chart.view.HorizontalBarChartView (WilliamChart 2.x): draws each entry as a horizontal bar of
// its own colour, one row per entry.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;

public class HorizontalBarChartView extends ChartView {

    public HorizontalBarChartView(Context context) {
        super(context);
    }

    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Rect entryRect(int setIndex, int entryIndex) {
        int sets = Math.max(data.size(), 1);
        float row = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / maxEntries();
        float band = row / sets;
        float top = getPaddingTop() + row * entryIndex + band * setIndex;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float len = w * data.get(setIndex).getEntry(entryIndex).getValue() / maxValue();
        return new Rect(getPaddingLeft(), (int) (top + band * 0.1f), (int) (getPaddingLeft() + len), (int) (top + band * 0.9f));
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.size(); s++) {
            ChartSet set = data.get(s);
            for (int e = 0; e < set.size(); e++) {
                paint.setColor(set.getEntry(e).getColor());
                canvas.drawRect(entryRect(s, e), paint);
            }
        }
    }
}
