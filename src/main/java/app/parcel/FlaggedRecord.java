/*
 * Parcelable record of a required name, a timestamp, a flag and three optional strings, written in
 * declaration order as fields 1 to 6.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class FlaggedRecord extends SafeParcelBase {
    public static final Parcelable.Creator<FlaggedRecord> CREATOR = new FlaggedRecordCreator();
    public final String name;
    public final long timestamp;
    public final boolean flag;
    public final String category;
    public final String extra;
    public final String note;

    public FlaggedRecord(String name, long timestamp, boolean flag, String category, String extra, String note) {
        // The result of the check is discarded and the name is stored as passed.
        // FlaggedRecordCreator also builds through this constructor, so a decoded field 1 goes
        // through the same check.
        ParcelWriter.checkNotEmpty(name);
        this.name = name;
        this.timestamp = timestamp;
        this.flag = flag;
        this.category = category;
        this.extra = extra;
        this.note = note;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value from beginHeader must reach finishHeader after all six writes, and
        // FlaggedRecordCreator depends on these field numbers.
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeLong(parcel, 2, this.timestamp);
        ParcelWriter.writeBoolean(parcel, 3, this.flag);
        ParcelWriter.writeString(parcel, 4, this.category, false);
        ParcelWriter.writeString(parcel, 5, this.extra, false);
        ParcelWriter.writeString(parcel, 6, this.note, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
