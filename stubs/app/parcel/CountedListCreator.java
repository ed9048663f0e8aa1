// Stands in for the missing creator of the bundled app.parcel.CountedList (a Play-services
// safe-parcelable): reads back field 1 (priority) and 2 (labels) that CountedList writes.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import common.parcel.ParcelWriter;

public final class CountedListCreator implements Parcelable.Creator<CountedList> {
    @Override
    public CountedList createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        int priority = 0;
        List<String> labels = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1: priority = ParcelWriter.readInt(parcel, header); break;
                case 2: labels = ParcelWriter.createStringList(parcel, header); break;
                default: ParcelWriter.skipUnknownField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new CountedList(priority, labels);
    }

    @Override
    public CountedList[] newArray(int size) {
        return new CountedList[size];
    }
}
