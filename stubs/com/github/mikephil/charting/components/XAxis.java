// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 2.x).
package com.github.mikephil.charting.components;

/**
 * Axis settings are only stored; this stub draws no axis line or labels, unlike MPAndroidChart.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private int mAxisLabelModulus = 1;
    private boolean mIsAxisModulusCustom;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    /** Draws every (count + 1)-th label. */
    public void setLabelsToSkip(int count) {
        mIsAxisModulusCustom = true;
        mAxisLabelModulus = Math.max(count, 0) + 1;
    }

    public int getLabelModulus() {
        return mAxisLabelModulus;
    }
}
