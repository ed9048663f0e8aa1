// Stands in for Google Play services' ResolveAccountResponse creator: reads back the fields the
// bundled common.internal.ResolveAccountResponse writes.
package common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import common.parcel.ParcelWriter;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {
    @Override
    public ResolveAccountResponse createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectHeader(parcel);
        int version = 0;
        IBinder binder = null;
        ConnectionResult result = null;
        boolean saveDefaultAccount = false;
        boolean resolved = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1: version = ParcelWriter.readInt(parcel, header); break;
                case 2: binder = ParcelWriter.readIBinder(parcel, header); break;
                case 3: result = ParcelWriter.readParcelable(parcel, header, ConnectionResult.CREATOR); break;
                case 4: saveDefaultAccount = ParcelWriter.readBoolean(parcel, header); break;
                case 5: resolved = ParcelWriter.readBoolean(parcel, header); break;
                default: ParcelWriter.skipField(parcel, header);
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        return new ResolveAccountResponse(version, binder, result, saveDefaultAccount, resolved);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
