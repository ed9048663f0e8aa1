/*
 * Parcelable wrapper holding one FlaggedRecord, written as safe-parcel field 1. The static CREATOR
 * is what the Parcelable framework uses to rebuild instances.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ItemParcel extends SafeParcelBase {
    public final FlaggedRecord item;

    public static final Parcelable.Creator<ItemParcel> CREATOR = new AuthAccountRequestCreator();

    public ItemParcel(FlaggedRecord item) {
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int object = ParcelWriter.beginHeader(out);
        // The record is written through its own Parcelable support, with the caller's flags passed
        // on.
        ParcelWriter.writeParcelable(out, 1, this.item, flags, false);
        ParcelWriter.finishHeader(out, object);
    }
}
