// Stand-in for com.github.mikephil.charting.data.CombinedData (MPAndroidChart 2.x): bar and line data on one chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private BarData mBarData;
    private LineData mLineData;

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public void setData(BarData data) {
        mBarData = data;
        mDataSets.addAll(data.getDataSets());
        notifyDataChanged();
    }

    public void setData(LineData data) {
        mLineData = data;
        mDataSets.addAll(data.getDataSets());
        notifyDataChanged();
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }
}
