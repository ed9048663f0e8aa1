// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 2.x): one bar's value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
