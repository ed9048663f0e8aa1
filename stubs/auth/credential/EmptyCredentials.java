// Stands in for Firebase Auth's field-less parcelable that the bundled
// auth.credential.EmptyCredentialCreator reads back.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class EmptyCredentials {
    private EmptyCredentials() {
    }

    public static final class Empty extends SafeParcelBase {
        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<Empty> CREATOR = new EmptyCredentialCreator();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int header = ParcelWriter.beginHeader(dest);
            ParcelWriter.finishHeader(dest, header);
        }
    }
}
