// Stand-in for com.db.chart.model.LineSet (WilliamChart 2.x): points joined by a line of a colour and thickness.
package com.db.chart.model;

public class LineSet extends ChartSet {

    private int mColor = 0xFF000000;
    private float mThickness = 4f;

    public LineSet() {
    }

    public LineSet(String[] labels, float[] values) {
        for (int i = 0; i < labels.length; i++) {
            addEntry(new Point(labels[i], values[i]));
        }
    }

    public LineSet setColor(int color) {
        mColor = color;
        return this;
    }

    public int getColor() {
        return mColor;
    }

    public LineSet setThickness(float thickness) {
        mThickness = thickness;
        return this;
    }

    public float getThickness() {
        return mThickness;
    }
}
