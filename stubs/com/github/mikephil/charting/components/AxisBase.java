// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart 2.x).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;

    /**
     * Stored only; no grid is drawn.
     */
    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
