// Stands in for the missing creator that the bundled app.parcel.ItemParcel names as its CREATOR
// (under this shrunk name): reads back field 1, the FlaggedRecord ItemParcel writes.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class AuthAccountRequestCreator implements Parcelable.Creator<ItemParcel> {
    @Override
    public ItemParcel createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        FlaggedRecord item = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                item = ParcelWriter.readParcelable(parcel, header, FlaggedRecord.CREATOR);
            } else {
                ParcelWriter.skipUnknownField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new ItemParcel(item);
    }

    @Override
    public ItemParcel[] newArray(int size) {
        return new ItemParcel[size];
    }
}
