// Stand-in for com.db.chart.model.ChartSet (WilliamChart 2.x): the entries of one set.
package com.db.chart.model;

import java.util.ArrayList;

public abstract class ChartSet {

    private final ArrayList<ChartEntry> mEntries = new ArrayList<>();

    public void addEntry(ChartEntry e) {
        mEntries.add(e);
    }

    public ArrayList<ChartEntry> getEntries() {
        return mEntries;
    }

    public ChartEntry getEntry(int index) {
        return mEntries.get(index);
    }

    public int size() {
        return mEntries.size();
    }
}
