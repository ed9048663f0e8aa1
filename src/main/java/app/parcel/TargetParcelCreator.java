/*
 * Reads a safe-parcel block into ShareInfo. Id 1 is the name, id 2 an AccountLink read through
 * AccountLink.CREATOR, and id 3 the description. Other ids are skipped until the header's end
 * position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.AccountLink;
import common.parcel.ParcelWriter;

public final class TargetParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        String str = null;
        AccountLink accountLink = null;
        String description = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                str = ParcelWriter.readString(parcel, readInt);
            } else if (fieldId == 2) {
                accountLink = ParcelWriter.readParcelable(parcel, readInt, AccountLink.CREATOR);
            } else if (fieldId != 3) {
                ParcelWriter.skipUnknownField(parcel, readInt);
            } else {
                description = ParcelWriter.readString(parcel, readInt);
            }
        }
        // validateEnd follows the loop. Fields never read reach the constructor as null.
        ParcelWriter.validateEnd(parcel, readHeader);
        return new ShareInfo(str, accountLink, description);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShareInfo[size];
    }
}
