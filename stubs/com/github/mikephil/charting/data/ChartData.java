// Stand-in for com.github.mikephil.charting.data.ChartData (MPAndroidChart 2.x): the x labels and the data sets
// a chart shows.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected List<String> mXVals;
    protected List<T> mDataSets;

    public ChartData() {
        this(new ArrayList<String>());
    }

    public ChartData(List<String> xVals) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<String> xVals, T dataSet) {
        this(xVals);
        mDataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void addDataSet(T dataSet) {
        mDataSets.add(dataSet);
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    /**
     * Empty here, unlike MPAndroidChart, which recalculates minimum, maximum and counts; this stub
     * computes those on each call instead.
     */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }
}
