// Stands in for Firebase Analytics' user-property parcel (read back by the bundled
// app.events.tasks.PropertyRecordCreator): name, set time and one typed value with its origin.
package app.events.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class PropertyRecord extends SafeParcelBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PropertyRecord> CREATOR = new PropertyRecordCreator();

    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public PropertyRecord(int version, String name, long timestamp, Long longValue, Float floatValue,
                          String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeString(out, 2, name, false);
        ParcelWriter.writeLong(out, 3, timestamp);
        ParcelWriter.writeLongObject(out, 4, longValue, false);
        ParcelWriter.writeFloatObject(out, 5, floatValue, false);
        ParcelWriter.writeString(out, 6, stringValue, false);
        ParcelWriter.writeString(out, 7, origin, false);
        ParcelWriter.writeDoubleObject(out, 8, doubleValue, false);
        ParcelWriter.finishHeader(out, start);
    }
}
