// Stand-in for com.db.chart.model.Point (WilliamChart 2.x): an entry of a line.
package com.db.chart.model;

public class Point extends ChartEntry {

    public Point(String label, float value) {
        super(label, value);
    }
}
