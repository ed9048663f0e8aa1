// Stands in for Google Play services' com.google.android.gms.common.ConnectionResult: the outcome
// of connecting to a Play service (0 = success), parcelled with the safe-parcel layout.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

/**
 * Only SUCCESS and SIGN_IN_REQUIRED are defined in this stub, with the library's values 0 and 4;
 * the public class names many more error codes.
 */
public final class ConnectionResult extends SafeParcelBase {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            int end = ParcelWriter.readObjectHeader(in);
            int code = 0;
            PendingIntent resolution = null;
            String message = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 2: code = ParcelWriter.readInt(in, header); break;
                    case 3: resolution = ParcelWriter.readParcelable(in, header, PendingIntent.CREATOR); break;
                    case 4: message = ParcelWriter.readString(in, header); break;
                    default: ParcelWriter.skipField(in, header);
                }
            }
            ParcelWriter.checkEnd(in, end);
            return new ConnectionResult(code, resolution, message);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    private final int statusCode;
    private final PendingIntent resolution;
    private final String message;

    public ConnectionResult(int statusCode) {
        this(statusCode, null, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult other = (ConnectionResult) o;
        return statusCode == other.statusCode
                && (resolution == null ? other.resolution == null : resolution.equals(other.resolution))
                && (message == null ? other.message == null : message.equals(other.message));
    }

    @Override
    public int hashCode() {
        return statusCode * 31 + (message == null ? 0 : message.hashCode());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, 1);
        ParcelWriter.writeInt(out, 2, statusCode);
        ParcelWriter.writeParcelable(out, 3, resolution, flags, false);
        ParcelWriter.writeString(out, 4, message, false);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
