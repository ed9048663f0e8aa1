/*
 * Parcelable reply to an account resolution, holding a version, an account-accessor binder, a
 * ConnectionResult and two flags. writeToParcel emits them as fields 1 to 5 within an object
 * header. getAccountAccessor wraps the binder through AccountAccessorStub.asInterface on each call
 * rather than caching an accessor.
 */
package common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public class ResolveAccountResponse extends SafeParcelBase {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    public final int version;
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;
    public boolean saveDefaultAccount;
    public boolean resolved;

    public ResolveAccountResponse(int i, IBinder iBinder, ConnectionResult connectionResult2, boolean z, boolean z2) {
        this.version = i;
        this.accountAccessorBinder = iBinder;
        this.connectionResult = connectionResult2;
        this.saveDefaultAccount = z;
        this.resolved = z2;
    }

    /**
     * Yields null for a null binder, the local implementation if the binder's interface is in this
     * process, otherwise a newly built proxy.
     */
    public AccountAccessor getAccountAccessor() {
        return AccountAccessorStub.asInterface(this.accountAccessorBinder);
    }

    /**
     * Field ids 1 to 5 must stay in step with the ids ResolveAccountResponseCreator reads.
     */
    public void writeToParcel(Parcel parcel, int i) {
        int a = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i, false);
        ParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
        ParcelWriter.writeBoolean(parcel, 5, this.resolved);
        ParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * Equality ignores the version and both flags, comparing only the connection results and the
     * accessors built from each side's binder.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) obj;
        return this.connectionResult.equals(resolveAccountResponse.connectionResult) && getAccountAccessor().equals(resolveAccountResponse.getAccountAccessor());
    }
}
