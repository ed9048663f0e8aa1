// Stands in for Google Play services' AuthAccountRequest creator: reads back the fields the
// bundled common.internal.AuthAccountRequest writes.
package common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import common.parcel.ParcelWriter;

public final class AuthAccountRequestCreator implements Parcelable.Creator<AuthAccountRequest> {
    @Override
    public AuthAccountRequest createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int sessionId = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1: version = ParcelWriter.readInt(parcel, header); break;
                case 2: account = ParcelWriter.readParcelable(parcel, header, Account.CREATOR); break;
                case 3: sessionId = ParcelWriter.readInt(parcel, header); break;
                case 4: signInAccount = ParcelWriter.readParcelable(parcel, header, GoogleSignInAccount.CREATOR); break;
                default: ParcelWriter.skipField(parcel, header);
            }
        }
        ParcelWriter.checkEnd(parcel, end);
        return new AuthAccountRequest(version, account, sessionId, signInAccount);
    }

    @Override
    public AuthAccountRequest[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}
