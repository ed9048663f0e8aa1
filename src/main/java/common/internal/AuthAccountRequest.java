/*
 * Parcelable request holding a version, an account, a session id and a sign-in account.
 * writeToParcel emits them as numbered fields 1 to 4 between beginObjectHeader and
 * finishObjectHeader, and the CREATOR reads them back.
 */
package common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public class AuthAccountRequest extends SafeParcelBase {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AuthAccountRequest(int i, Account account2, int i2, GoogleSignInAccount googleSignInAccount) {
        this.version = i;
        this.account = account2;
        this.sessionId = i2;
        this.signInAccount = googleSignInAccount;
    }

    /**
     * Constructor for new requests, which fixes the version at 2.
     */
    public AuthAccountRequest(Account account2, int i, GoogleSignInAccount googleSignInAccount) {
        this.version = 2;
        this.account = account2;
        this.sessionId = i;
        this.signInAccount = googleSignInAccount;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Field numbers here must match the ids the creator reads; the returned position is handed
        // to finishObjectHeader to close the object.
        int a = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i, false);
        ParcelWriter.writeInt(parcel, 3, this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i, false);
        ParcelWriter.finishObjectHeader(parcel, a);
    }
}
