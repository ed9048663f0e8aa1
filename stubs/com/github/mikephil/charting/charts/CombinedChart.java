// Stand-in for com.github.mikephil.charting.charts.CombinedChart (MPAndroidChart 2.x): bars and lines on one chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    /**
     * The draw order is kept but unused: sets are drawn in the order CombinedData received them,
     * while MPAndroidChart layers them by this order.
     */
    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean mDrawBarShadow;
    private boolean mDrawHighlightArrow;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawHighlightArrow(boolean enabled) {
        mDrawHighlightArrow = enabled;
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }
}
