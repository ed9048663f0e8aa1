/*
 * Immutable parcelable carrying a Status, a WebSignInCredential payload and two strings, label and
 * detail, written as safe-parcel fields 1 to 4. StatusResponseCreator reads them back under the
 * same ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import auth.credential.WebSignInCredential;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class StatusResponse extends SafeParcelBase {
    public final Status status;

    public final String detail, label;

    public final WebSignInCredential payload;

    public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();

    /**
     * The parameter order is status, credential, label, detail, which differs from the field
     * declaration order. StatusResponseCreator passes its values in exactly this order.
     */
    public StatusResponse(Status status, WebSignInCredential credential, String label, String detail) {
        this.status = status;
        this.payload = credential;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int object = ParcelWriter.beginHeader(out);
        ParcelWriter.writeParcelable(out, 1, this.status, flags, false);
        ParcelWriter.writeParcelable(out, 2, this.payload, flags, false);
        ParcelWriter.writeString(out, 3, this.label, false);
        ParcelWriter.writeString(out, 4, this.detail, false);
        ParcelWriter.finishHeader(out, object);
    }
}
