// Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart 2.x): one value at an x index.
package com.github.mikephil.charting.data;

/**
 * Fixed once built; MPAndroidChart's Entry also has setVal, setXIndex and setData.
 */
public class Entry {

    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        this(val, xIndex, null);
    }

    public Entry(float val, int xIndex, Object data) {
        mVal = val;
        mXIndex = xIndex;
        mData = data;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }
}
