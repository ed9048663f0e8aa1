/*
 * Parcelable pair of a nested LinkInfo and a label string, written as fields 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.LinkInfo;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class PlaceLabel extends SafeParcelBase {
    public static final Parcelable.Creator<PlaceLabel> CREATOR = new PlaceLabelCreator();
    public final LinkInfo place;
    public final String label;

    public PlaceLabel(LinkInfo place, String label) {
        this.place = place;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel);
        // The flags received here are passed on to the nested LinkInfo write. PlaceLabelCreator
        // reads field 1 back with LinkInfo.CREATOR.
        ParcelWriter.writeParcelable(parcel, 1, this.place, n, false);
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
