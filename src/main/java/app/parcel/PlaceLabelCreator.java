/*
 * Rebuilds a PlaceLabel from a parcel by reading tagged fields up to readHeader's end offset.
 * Field 1 is decoded as a nested LinkInfo through its CREATOR, and field 2 as the label.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.LinkInfo;
import common.parcel.ParcelWriter;

public final class PlaceLabelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        LinkInfo linkInfo = null;
        String string = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // Unknown field numbers are skipped, so extra fields do not stop decoding. Absent
            // fields stay null, and a repeated number keeps its last value.
            switch (n2 & 0xFFFF) {
                case 1: {
                    linkInfo = ParcelWriter.readParcelable(parcel, n2, LinkInfo.CREATOR);
                    continue;
                }
                case 2: {
                    string = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                default: {
                    ParcelWriter.skipField(parcel, n2);
                    continue;
                }
            }
        }
        ParcelWriter.ensureAtEnd(parcel, n);
        return new PlaceLabel(linkInfo, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new PlaceLabel[n];
    }
}
