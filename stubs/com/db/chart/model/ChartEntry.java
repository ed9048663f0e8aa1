// Stand-in for com.db.chart.model.ChartEntry (WilliamChart 2.x): one labelled value and its colour.
package com.db.chart.model;

public abstract class ChartEntry {

    private final String mLabel;
    private float mValue;
    private int mColor = 0xFF000000;

    ChartEntry(String label, float value) {
        mLabel = label;
        mValue = value;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
