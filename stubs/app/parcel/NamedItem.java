// Stands in for the Firebase Auth safe-parcelable that the bundled app.parcel.NamedItemCreator
// reads back: a name (field 1) with its sign-in request (field 2).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class NamedItem extends SafeParcelBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NamedItem> CREATOR = new NamedItemCreator();

    public final String name;
    public final Profile profile;

    public NamedItem(String name, Profile profile) {
        this.name = name;
        this.profile = profile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, name, false);
        ParcelWriter.writeParcelable(dest, 2, profile, flags, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
