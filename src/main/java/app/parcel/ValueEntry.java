/*
 * Immutable parcelable pairing a name with a LinkInfo value, written as safe-parcel fields 1 and
 * 2. ValueEntryCreator reads those ids back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.LinkInfo;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ValueEntry extends SafeParcelBase {
    public final LinkInfo value;

    public final String name;

    public static final Parcelable.Creator<ValueEntry> CREATOR = new ValueEntryCreator();

    public ValueEntry(String name, LinkInfo value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value beginHeader returns is handed to finishHeader, so the block is closed after
        // field 2.
        int object = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, this.name, false);
        ParcelWriter.writeParcelable(out, 2, this.value, flags, false);
        ParcelWriter.finishHeader(out, object);
    }
}
