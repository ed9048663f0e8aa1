// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 2.x): which value is selected.
package com.github.mikephil.charting.highlight;

/**
 * Lacks the stack index that MPAndroidChart's Highlight carries.
 */
public class Highlight {

    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
