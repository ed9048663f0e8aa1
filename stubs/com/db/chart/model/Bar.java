// Stand-in for com.db.chart.model.Bar (WilliamChart 2.x).
package com.db.chart.model;

public class Bar extends ChartEntry {

    public Bar(String label, float value) {
        super(label, value);
    }
}
