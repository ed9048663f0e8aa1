/*
 * Parcelable list of Attribute items, written as a typed list in field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ItemList extends SafeParcelBase {
    public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
    public List<Attribute> items;

    public ItemList() {
        this.items = new ArrayList<Attribute>();
    }

    public ItemList(List<Attribute> list) {
        // The caller's list is wrapped as an unmodifiable view rather than copied. Null or empty
        // input gives an immutable empty list, while the no-argument constructor gives a
        // modifiable one.
        List list2 = list == null || list.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(list);
        this.items = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 2, this.items, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
