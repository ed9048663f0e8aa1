// Stands in for the missing creator of the bundled app.parcel.ItemList: reads back field 2, the
// typed list ItemList writes.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import common.parcel.ParcelWriter;

public final class ItemListCreator implements Parcelable.Creator<ItemList> {
    @Override
    public ItemList createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        List<Attribute> items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 2) {
                items = ParcelWriter.createTypedList(parcel, header, Attribute.CREATOR);
            } else {
                ParcelWriter.skipUnknownField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new ItemList(items);
    }

    @Override
    public ItemList[] newArray(int size) {
        return new ItemList[size];
    }
}
