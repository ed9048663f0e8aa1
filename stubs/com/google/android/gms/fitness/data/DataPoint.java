// Stands in for Google Play services' com.google.android.gms.fitness.data.DataPoint: a value of a
// data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final int value;

    public DataPoint(DataType dataType, long startMillis, long endMillis, int value) {
        this.dataType = dataType;
        this.startNanos = TimeUnit.MILLISECONDS.toNanos(startMillis);
        this.endNanos = TimeUnit.MILLISECONDS.toNanos(endMillis);
        this.value = value;
    }

    public DataType getDataType() {
        return dataType;
    }

    /**
     * Any field gives back the same int, whereas Google Play services reads the field asked for.
     */
    public Value getValue(Field field) {
        return new Value(value);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }
}
