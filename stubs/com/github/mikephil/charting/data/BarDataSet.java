// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 2.x): entries drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Shadow and highlight settings are kept but never drawn in this stub.
 */
public class BarDataSet extends DataSet<BarEntry> {

    private int mBarShadowColor = 0xFFD7D7D7;
    private int mHighLightAlpha = 120;
    private int mHighLightColor = 0xFF000000;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }
}
