// Stands in for Google Play services' com.google.android.gms.common.api.Status: the status code
// (0 = success) and message of a call; parcelled with the safe-parcel layout.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class Status extends SafeParcelBase implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int end = ParcelWriter.readObjectHeader(in);
            int code = 0;
            String message = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        code = ParcelWriter.readInt(in, header);
                        break;
                    case 2:
                        message = ParcelWriter.readString(in, header);
                        break;
                    default:
                        ParcelWriter.skipField(in, header);
                }
            }
            ParcelWriter.checkEnd(in, end);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the code and message, as fields 1 and 2; the public Status also parcels a
        // resolution PendingIntent, a ConnectionResult and a version field 1000, which this stub
        // neither writes nor reads back.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, statusCode);
        ParcelWriter.writeString(out, 2, statusMessage, false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
