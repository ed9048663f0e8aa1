/*
 * Rebuilds a TaggedRecord from a parcel, reading tagged fields up to readHeader's end offset.
 * Numbers 2, 3 and 4 map to the three strings, and 5 to a nested ExtraInfo.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class TaggedRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        String string = null;
        String string2 = null;
        String string3 = null;
        ExtraInfo extraInfo = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // Numbering starts at 2 to match TaggedRecord.writeToParcel. A field 1, like any other
            // unknown number, is skipped rather than read.
            switch (n2 & 0xFFFF) {
                case 2: {
                    string = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 3: {
                    string2 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 4: {
                    string3 = ParcelWriter.readString(parcel, n2);
                    continue;
                }
                case 5: {
                    extraInfo = ParcelWriter.readParcelable(parcel, n2, ExtraInfo.CREATOR);
                    continue;
                }
                default: {
                    ParcelWriter.skipField(parcel, n2);
                    continue;
                }
            }
        }
        // Fields not found stay null, a repeated number keeps its last value, and ensureAtEnd
        // receives the same end offset that bounded the loop.
        ParcelWriter.ensureAtEnd(parcel, n);
        return new TaggedRecord(string, string2, string3, extraInfo);
    }

    @Override
    public final Object[] newArray(int n) {
        return new TaggedRecord[n];
    }
}
