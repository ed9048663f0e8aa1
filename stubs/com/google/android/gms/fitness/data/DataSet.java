// Stands in for Google Play services' com.google.android.gms.fitness.data.DataSet: the data points
// of one data type.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> points;

    public DataSet(DataType dataType, List<DataPoint> points) {
        this.dataType = dataType;
        this.points = new ArrayList<>(points);
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }
}
