// Stand-in for com.db.chart.model.BarSet (WilliamChart 2.x).
package com.db.chart.model;

public class BarSet extends ChartSet {

    public void addBar(Bar bar) {
        addEntry(bar);
    }
}
