/*
 * Reads an EmptyCredentials.Empty from a Parcel by skipping every field up to the end offset from
 * validateHeader, so whatever the fields hold is discarded and the result never depends on them.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class EmptyCredentialCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			ParcelWriter.skipField(parcel, header);
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		return new EmptyCredentials.Empty();
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new EmptyCredentials.Empty[size];
	}
}
